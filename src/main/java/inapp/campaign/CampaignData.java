package inapp.campaign;

/**
 * A campaign on screen, for the global cache: which app it belongs to and its id.
 */
public final class CampaignData {
    public final String appId;
    public final String campaignId;

    public CampaignData(String appId, String campaignId) {
        this.appId = appId;
        this.campaignId = campaignId;
    }

    @Override
    public String toString() {
        return "CampaignData(appId=" + appId + ", campaignId=" + campaignId + ")";
    }
}
