package inapp;

import android.content.Context;

import core.campaign.Campaign;
import core.payload.InAppPayloadBase;

import inapp.parser.CampaignParser;

import java.util.List;

import model.SdkInstance;

/**
 * Picks the campaign to show from a list (the first, in list order, that may show now) and builds
 * its payload. handle is the app's in-app controller.
 */
public final class ViewBuilder {
    public final Context context;
    public final SdkInstance sdkInstance;
    public final CampaignHandle handle;

    public ViewBuilder(Context context, SdkInstance sdkInstance) {
        this.context = context;
        this.sdkInstance = sdkInstance;
        this.handle = InstanceRegistry.getSyncManager(sdkInstance);
    }

    public Campaign selectCampaign(List campaigns) {
        for (Campaign campaign : (List<Campaign>) campaigns) {
            if (InAppUtils.canShowCampaign(context, sdkInstance, campaign, null)) {
                return campaign;
            }
        }
        return null;
    }

    /** The campaign's payload, or null when its JSON does not make one. */
    public InAppPayloadBase createPayload(Campaign campaign, Object request) {
        try {
            return CampaignParser.payloadFromJson(campaign.json);
        } catch (Exception e) {
            return null;
        }
    }
}
