package notification;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * A parsed push payload: its campaign, texts, channel, flags and action buttons; extras is the
 * raw payload.
 */
public final class NotificationPayload {
    public final Bundle extras;
    public final String campaignId;
    public final String type;
    public final NotificationText text;
    public final NotificationFlags flags;
    public final List<PushAction> actions = new ArrayList<>();
    public String channelId;
    public String dismissTag;

    public NotificationPayload(Bundle extras, String campaignId, String type, NotificationText text, NotificationFlags flags, String channelId) {
        this.extras = extras;
        this.campaignId = campaignId;
        this.type = type;
        this.text = text;
        this.flags = flags;
        this.channelId = channelId;
    }
}
