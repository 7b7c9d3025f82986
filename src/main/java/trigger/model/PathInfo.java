package trigger.model;

import java.util.Set;

/**
 * One campaign's trigger paths and how far they have progressed.
 */
public final class PathInfo {
    public final CampaignType campaignType;
    public final String campaignId;
    public long expiryTime;
    /** The root nodes of the campaign's paths (EventNode). */
    public final Set paths;
    /** When the primary condition was met, in ms; -1 while it is not. */
    public long primaryEventTime;
    /** How long the secondary condition may take after the primary one, in ms; -1 without a limit. */
    public final long waitPeriod;
    /** The id of the scheduled has-not job; -1 when none is scheduled. */
    public int hasNotJobId;
    /** The event that met the primary condition, while the path waits for the secondary one. */
    public Object primaryEvent;

    public PathInfo(CampaignType campaignType, String campaignId, long expiryTime, Set paths, long primaryEventTime,
            long waitPeriod, int hasNotJobId, Object primaryEvent) {
        this.campaignType = campaignType;
        this.campaignId = campaignId;
        this.expiryTime = expiryTime;
        this.paths = paths;
        this.primaryEventTime = primaryEventTime;
        this.waitPeriod = waitPeriod;
        this.hasNotJobId = hasNotJobId;
        this.primaryEvent = primaryEvent;
    }

    @Override
    public String toString() {
        return "PathInfo(campaignType=" + campaignType + ", campaignId=" + campaignId + ", expiryTime=" + expiryTime
                + ", paths=" + paths + ", primaryEventTime=" + primaryEventTime + ", waitPeriod=" + waitPeriod
                + ", hasNotJobId=" + hasNotJobId + ")";
    }
}
