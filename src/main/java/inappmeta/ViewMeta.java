package inappmeta;

import core.payload.InAppPayloadBase;

import java.util.Set;

/**
 * A campaign ready to be built as a view.
 */
public class ViewMeta extends InAppMeta {
    private final InAppPayloadBase campaign;

    public ViewMeta(InAppPayloadBase campaign, Set context) {
        super(campaign.campaignId, context);
        this.campaign = campaign;
    }

    public InAppPayloadBase getCampaign() {
        return campaign;
    }
}
