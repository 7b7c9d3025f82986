package campaign;

/**
 * The campaign the in-app evaluator is checking, as its log lines name it.
 */
public final class CampaignEligibility {
    public final String campaignId;
    public final String campaignName;
    public final Object position;
    /** The screen orientations the campaign supports, when known. */
    public java.util.Set<?> orientations;

    public CampaignEligibility(String campaignId, String campaignName, Object position) {
        this.campaignId = campaignId;
        this.campaignName = campaignName;
        this.position = position;
    }
}
