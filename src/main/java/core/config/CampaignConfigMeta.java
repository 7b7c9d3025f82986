package core.config;

import inapp.nudge.NudgePosition;

/**
 * A shown HTML nudge, with its position.
 */
public class CampaignConfigMeta extends InAppConfigMeta {
    public final NudgePosition nudgePosition;

    public CampaignConfigMeta(String appId, String campaignId, String campaignName, int viewId, NudgePosition nudgePosition) {
        super(appId, campaignId, campaignName, viewId);
        this.nudgePosition = nudgePosition;
    }
}
