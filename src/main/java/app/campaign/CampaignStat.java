package app.campaign;

import core.payload.InAppPayloadBase;

/**
 * One delivery stat of a campaign: the campaign and the reason recorded for it.
 */
public final class CampaignStat {
    public final InAppPayloadBase campaign;
    public final String reason;

    public CampaignStat(InAppPayloadBase campaign, String reason) {
        this.campaign = campaign;
        this.reason = reason;
    }
}
