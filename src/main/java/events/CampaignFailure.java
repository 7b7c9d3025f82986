package events;

/**
 * A campaign dropped from the shown in-apps, with the reason.
 */
public final class CampaignFailure {
    public final String campaignId;
    public final String reason;

    public CampaignFailure(String campaignId, String reason) {
        this.campaignId = campaignId;
        this.reason = reason;
    }
}
