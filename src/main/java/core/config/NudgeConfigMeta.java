/*
 * Adds a screen position to the app, campaign id, name and view id that InAppConfigMeta stores.
 */
package core.config;

import inapp.nudge.NudgePosition;

/**
 * A shown native nudge, with its position.
 */
public class NudgeConfigMeta extends InAppConfigMeta {
    /**
     * Set once in the constructor and never changed.
     */
    public final NudgePosition nudgePosition;

    public NudgeConfigMeta(String appId, String campaignId, String campaignName, int viewId, NudgePosition nudgePosition) {
        super(appId, campaignId, campaignName, viewId);
        this.nudgePosition = nudgePosition;
    }
}
