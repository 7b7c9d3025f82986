package push.filter;

import android.os.Bundle;

/**
 * Tells the SDK's payloads from others': they carry the app id and a campaign id.
 */
public final class NotificationFilter {
    public static volatile NotificationFilter instance;

    public NotificationFilter(int kind) {
    }

    public boolean isValid(Bundle payload) {
        String campaignId = payload.getString("gcm_campaign_id");
        return payload.containsKey("moe_app_id") && campaignId != null && !campaignId.trim().isEmpty();
    }
}
