package core.config;

/**
 * What is needed to find and dismiss a shown campaign: its app, id, name and the id of its view.
 */
public class InAppConfigMeta {
    public final String appId;
    public final String campaignId;
    public final String campaignName;
    public final int viewId;

    public InAppConfigMeta(String appId, String campaignId, String campaignName, int viewId) {
        this.appId = appId;
        this.campaignId = campaignId;
        this.campaignName = campaignName;
        this.viewId = viewId;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "(appId=" + appId + ", campaignId=" + campaignId + ", viewId=" + viewId + ")";
    }
}
