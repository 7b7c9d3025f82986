package wrappers;

import core.action.ActionPayload;
import core.storage.SdkStorage;

/**
 * A shown or closed campaign as its listeners see it: the account and the campaign's data.
 */
public final class CampaignWrapper {
    public final SdkStorage accountMeta;
    public final ActionPayload campaignData;

    public CampaignWrapper(SdkStorage accountMeta, ActionPayload campaignData) {
        this.accountMeta = accountMeta;
        this.campaignData = campaignData;
    }

    @Override
    public String toString() {
        return "InAppData(accountMeta=" + accountMeta + ", campaignData=" + campaignData + ")";
    }
}
