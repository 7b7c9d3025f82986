/*
 * Holds the campaign list as passed in, uncopied, so the caller's later changes show through;
 * toString wraps the list's own text.
 */
package core.payload;

import core.campaign.Campaign;

import java.util.List;

/**
 * The campaigns stored for an app.
 */
public final class CampaignList {
    public final List<Campaign> campaigns;

    public CampaignList(List<Campaign> campaigns) {
        this.campaigns = campaigns;
    }

    @Override
    public String toString() {
        return "CampaignList(" + campaigns + ")";
    }
}
