package inapp.payload;

import java.util.List;

/**
 * The campaigns a payload request returned.
 */
public final class CampaignResponse {
    public final List campaigns;

    public CampaignResponse(List campaigns) {
        this.campaigns = campaigns;
    }
}
