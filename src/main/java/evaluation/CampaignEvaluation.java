/*
 * Holds the id of an evaluated campaign and whether its evaluation succeeded, as an immutable
 * value whose text shows both fields.
 */
package evaluation;

/**
 * The outcome of evaluating a triggered campaign.
 */
public final class CampaignEvaluation {
    public final String campaignId;
    public final boolean success;

    public CampaignEvaluation(String campaignId, boolean success) {
        this.campaignId = campaignId;
        this.success = success;
    }

    @Override
    public String toString() {
        return "CampaignEvaluation(campaignId=" + campaignId + ", success=" + success + ")";
    }
}
