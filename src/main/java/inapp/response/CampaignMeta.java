package inapp.response;

/**
 * The meta answer's timing: how often to sync (s) and the delay between two in-apps (s).
 */
public final class CampaignMeta {
    public final long syncInterval;
    public final long globalDelay;

    public CampaignMeta(long syncInterval, long globalDelay) {
        this.syncInterval = syncInterval;
        this.globalDelay = globalDelay;
    }
}
