package events;

import campaign.SelfHandledCampaign;

import model.AccountRef;

/** An in-app campaign the plugin reports on (shown, clicked, dismissed), with its widget id or -1. */
public final class InAppCampaignPayload {
    public final AccountRef accountMeta;
    public final CampaignType type;
    public final SelfHandledCampaign campaign;
    public final int widgetId;

    public InAppCampaignPayload(AccountRef accountMeta, CampaignType type, SelfHandledCampaign campaign, int widgetId) {
        this.accountMeta = accountMeta;
        this.type = type;
        this.campaign = campaign;
        this.widgetId = widgetId;
    }
}
