package core.payload;

import core.model.CampaignType;
import core.model.Orientation;
import core.selfhandled.CampaignExtras;

import java.util.Set;

/**
 * What every campaign payload carries: its id and name, how it is drawn (campaignType), where it
 * sits (displayType: "POP_UP", "FULL_SCREEN" or "NON_INTRUSIVE"), its template ("POP_UP",
 * "SELF_HANDLED"...), the seconds it stays on screen before it dismisses itself (0 = never), the
 * orientations it supports, its extras and when it was built.
 */
public class InAppPayloadBase {
    public final String campaignId;
    public final String campaignName;
    public final CampaignType campaignType;
    public final String displayType;
    public final String templateType;
    public final long dismissInterval;
    public final Set<Orientation> supportedOrientations;
    public final CampaignExtras extras;
    public final long timestamp;

    public InAppPayloadBase(String campaignId, String campaignName, CampaignType campaignType, String displayType,
            String templateType, long dismissInterval, Set<Orientation> supportedOrientations, CampaignExtras extras) {
        this.campaignId = campaignId;
        this.campaignName = campaignName;
        this.campaignType = campaignType;
        this.displayType = displayType;
        this.templateType = templateType;
        this.dismissInterval = dismissInterval;
        this.supportedOrientations = supportedOrientations;
        this.extras = extras;
        this.timestamp = System.currentTimeMillis();
    }

    /** The Kotlin callers' name for displayType. */
    public final String getInAppType() {
        return displayType;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "(campaignId=" + campaignId + ", campaignName=" + campaignName
                + ", campaignType=" + campaignType + ", displayType=" + displayType + ", templateType=" + templateType
                + ", dismissInterval=" + dismissInterval + ")";
    }
}
