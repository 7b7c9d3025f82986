package inappmeta;

import inappmodels.CampaignPayload;

import java.util.Set;

/**
 * A campaign ready to be built as a view.
 */
public class ViewMeta extends InAppMeta {
    private final CampaignPayload campaign;

    public ViewMeta(CampaignPayload campaign, Set context) {
        super(campaign.campaignId, context);
        this.campaign = campaign;
    }

    public CampaignPayload getCampaign() {
        return campaign;
    }
}
