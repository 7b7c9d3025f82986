package inappmodels;

/**
 * An in-app campaign to show: its id and its text.
 */
public final class CampaignPayload {
    public final String campaignId;
    public final String content;

    public CampaignPayload(String campaignId, String content) {
        this.campaignId = campaignId;
        this.content = content;
    }
}
