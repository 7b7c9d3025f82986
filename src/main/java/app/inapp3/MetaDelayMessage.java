/*
 * Supplies deferred log text for campaign meta fetching: kind 0 reports the meta's sync interval
 * and any other kind reports its global delay. Both values are read from the meta when invoke
 * runs, not when the object is built.
 */
package app.inapp3;

import inapp.response.CampaignMeta;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MetaDelayMessage extends Lambda implements Function0 {
    public final int kind;
    public final CampaignMeta meta;
    public final InAppRepository repository;

    public MetaDelayMessage(InAppRepository inAppRepository, CampaignMeta campaignMeta, int i) {
        super(0);
        this.kind = i;
        this.repository = inAppRepository;
        this.meta = campaignMeta;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // getClass() only forces a NullPointerException for a null repository.
                this.repository.getClass();
                return "InApp_8.8.1_InAppRepository fetchInAppCampaignMeta() : Sync Interval " + this.meta.syncInterval;
            default:
                this.repository.getClass();
                return "InApp_8.8.1_InAppRepository fetchInAppCampaignMeta() : Global Delay " + this.meta.globalDelay;
        }
    }
}
