package source;

/** Where a visit came from (campaign source, medium and name). */
public final class TrafficSource {
    public final String source;
    public final String medium;
    public final String campaignName;

    public TrafficSource(String source, String medium, String campaignName) {
        this.source = source;
        this.medium = medium;
        this.campaignName = campaignName;
    }

    @Override
    public String toString() {
        return "TrafficSource(source=" + source + ", medium=" + medium + ", campaignName=" + campaignName + ")";
    }
}
