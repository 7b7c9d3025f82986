package inapp;

import android.content.Context;

import core.campaign.Campaign;
import core.payload.InAppPayloadBase;

import core.user.UserLogMessage;

import java.util.Collections;
import java.util.List;

import logger.Executors2;

import model.SdkInstance;

import payloads.TriggerContext;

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

    /** Every campaign of the list that may show now, in list order (the self-handled ones the app asks for). */
    public List<Campaign> getSelfHandledInApps(List campaigns) {
        List<Campaign> suitable = new java.util.ArrayList<>();
        for (Campaign campaign : (List<Campaign>) campaigns) {
            if (InAppUtils.canShowCampaign(context, sdkInstance, campaign, null)) {
                suitable.add(campaign);
            }
        }
        Executors2.log(sdkInstance.logger, 0, null, null, new CampaignLogMessage(this, suitable), 7);
        return suitable;
    }

    /** The campaign's payload fetched from the server (request: the trigger event, or null); null when none came. */
    public InAppPayloadBase createPayload(Campaign campaign, Object request) {
        InAppPayloadBase payload = InstanceRegistry.getStorageManager(context, sdkInstance)
                .fetchCampaignsPayload(context, Collections.singletonList(campaign), (TriggerContext) request).get(campaign.meta.campaignId);
        Executors2.log(sdkInstance.logger, 0, null, null, new UserLogMessage(this, 24, payload), 7);
        return payload;
    }
}
