package core.payload;

import core.model.CampaignType;
import core.model.Orientation;
import core.selfhandled.CampaignExtras;

import java.util.Set;

/**
 * A campaign the app draws itself: the SDK hands its content (eventName, the payload text) to the
 * app's listener.
 */
public class SelfHandledPayload extends InAppPayloadBase {
    public final String eventName;

    public SelfHandledPayload(String campaignId, String campaignName, long dismissInterval,
            Set<Orientation> supportedOrientations, CampaignExtras extras, String eventName) {
        super(campaignId, campaignName, CampaignType.NATIVE, "SELF_HANDLED", "SELF_HANDLED", dismissInterval,
                supportedOrientations, extras);
        this.eventName = eventName;
    }
}
