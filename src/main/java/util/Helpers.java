/*
 * Turns a payload about to be shown into the config meta that records it. It picks the most
 * specific meta type by testing the payload's class first and then its display type.
 */
package util;

import core.config.CampaignConfigMeta;
import core.config.InAppConfigMeta;
import core.config.NudgeConfigMeta;
import core.payload.InAppPayload;
import core.payload.InAppPayloadBase;

import inapp.InAppUtils;
import inapp.model.ImageCampaignPayload;

import model.SdkInstance;

/**
 * In-app helpers.
 */
public final class Helpers {
    private Helpers() {
    }

    /** The meta of a payload about to be shown: nudges carry their position. */
    public static InAppConfigMeta toCampaignMeta(InAppPayloadBase payload, SdkInstance sdkInstance) {
        String appId = sdkInstance.instanceMeta.appId;
        // Image payloads are tested first and keep their own viewId and position, so
        // InAppUtils.getCampaignCode is not called for them.
        if (payload instanceof ImageCampaignPayload) {
            ImageCampaignPayload nudge = (ImageCampaignPayload) payload;
            return new CampaignConfigMeta(appId, payload.campaignId, payload.campaignName, nudge.viewId, nudge.position);
        }
        int viewId = InAppUtils.getCampaignCode(payload);
        // Only an InAppPayload whose displayType equals NON_INTRUSIVE becomes a NudgeConfigMeta;
        // calling equals on the literal lets a null displayType fall through to the plain meta.
        if (payload instanceof InAppPayload && "NON_INTRUSIVE".equals(payload.displayType)) {
            return new NudgeConfigMeta(appId, payload.campaignId, payload.campaignName, viewId, ((InAppPayload) payload).position);
        }
        return new InAppConfigMeta(appId, payload.campaignId, payload.campaignName, viewId);
    }
}
