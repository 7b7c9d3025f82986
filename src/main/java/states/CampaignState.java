package states;

/**
 * How often and when a campaign was last shown on this device.
 */
public final class CampaignState {
    /** A campaign just shown: once, now. */
    public static final CampaignState SHOWN = new CampaignState(1, -1L);

    public final int showCount;
    public final long lastShowTime;

    public CampaignState(int showCount, long lastShowTime) {
        this.showCount = showCount;
        this.lastShowTime = lastShowTime;
    }

    @Override
    public String toString() {
        return "CampaignState(showCount=" + showCount + ", lastShowTime=" + lastShowTime + ")";
    }
}
