package D7;

/**
 * A pending auto-dismiss of a shown campaign: the campaign id and the task posted to dismiss it.
 */
public final class AutoDismissCache {
    public final String campaignId;
    public final Runnable dismissRunnable;

    public AutoDismissCache(String campaignId, Runnable dismissRunnable) {
        this.campaignId = campaignId;
        this.dismissRunnable = dismissRunnable;
    }

    @Override
    public String toString() {
        return "AutoDismissCache(campaignId=" + campaignId + ")";
    }
}
