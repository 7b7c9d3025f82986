package core.config;

import inapp.nudge.NudgePosition;

/**
 * A shown HTML nudge, with its position: a NudgeConfigMeta under the name image nudges use.
 */
public class CampaignConfigMeta extends NudgeConfigMeta {
    public CampaignConfigMeta(String appId, String campaignId, String campaignName, int viewId, NudgePosition nudgePosition) {
        super(appId, campaignId, campaignName, viewId, nudgePosition);
    }
}
