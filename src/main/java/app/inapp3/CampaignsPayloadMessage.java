/*
 * Produces deferred log text about campaign payload processing: kind 0 describes failed campaigns
 * and any other kind describes server-error campaigns. The response is read only when invoke runs,
 * so the message reflects the list's state at logging time.
 */
package app.inapp3;

import inapp.payload.CampaignResponse;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CampaignsPayloadMessage extends Lambda implements Function0 {
    public final int kind;
    public final CampaignResponse response;
    public final InAppRepository repository;

    public CampaignsPayloadMessage(InAppRepository inAppRepository, CampaignResponse campaignResponse, int i) {
        super(0);
        this.kind = i;
        this.repository = inAppRepository;
        this.response = campaignResponse;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // getClass() here only makes a null repository throw NullPointerException; its
                // result is discarded.
                this.repository.getClass();
                // campaigns is read at log time, and null throws NullPointerException on size().
                return "InApp_8.8.1_InAppRepository processFailedCampaigns() : processing campaigns server. Size: " + this.response.campaigns.size() + ", \ncampaigns: " + this.response.campaigns;
            default:
                this.repository.getClass();
                return "InApp_8.8.1_InAppRepository processServerErrorCampaigns() : processing campaigns server. Size: " + this.response.campaigns.size() + ", \ncampaigns: " + this.response.campaigns;
        }
    }
}
