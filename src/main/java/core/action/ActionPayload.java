/*
 * Holds a campaign's id, name and extras for app callbacks.
 */
package core.action;

import core.selfhandled.CampaignExtras;

/**
 * A campaign's data for app callbacks: its id, name and extras.
 */
public final class ActionPayload {
    public final CampaignExtras extras;
    public final String campaignId;
    public final String campaignName;

    public ActionPayload(CampaignExtras extras, String campaignId, String campaignName) {
        this.extras = extras;
        this.campaignId = campaignId;
        this.campaignName = campaignName;
    }

    @Override
    public String toString() {
        // Prints the type as CampaignData and labels the extras as context.
        return "CampaignData(campaignId=" + campaignId + ", campaignName=" + campaignName + ", context=" + extras + ")";
    }
}
