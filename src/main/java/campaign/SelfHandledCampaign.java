package campaign;

import core.action.ActionPayload;

import model.AccountRef;

/** A self-handled campaign: its id, name and context, its account, and its self-handled data. */
public final class SelfHandledCampaign {
    public final ActionPayload campaignData;
    public final AccountRef accountMeta;
    public final SelfHandled selfHandled;

    public SelfHandledCampaign(ActionPayload campaignData, AccountRef accountMeta, SelfHandled selfHandled) {
        this.campaignData = campaignData;
        this.accountMeta = accountMeta;
        this.selfHandled = selfHandled;
    }
}
