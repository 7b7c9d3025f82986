package helpers;

import android.content.Context;

import app.inapp3.InAppLocalRepository;

import inapp.InstanceRegistry;

import model.SdkInstance;

/**
 * Updates a campaign's stored show state: shown counts one more show now, otherwise the state is
 * reset (never shown).
 */
public final class AttributeBuilder {
    public final Context context;
    public final SdkInstance sdkInstance;
    public final String campaignId;
    public final boolean shown;

    public AttributeBuilder(Context context, SdkInstance sdkInstance, String campaignId, boolean shown) {
        this.context = context;
        this.sdkInstance = sdkInstance;
        this.campaignId = campaignId;
        this.shown = shown;
    }

    public void build() {
        InAppLocalRepository storage = InstanceRegistry.getStorageManager(context, sdkInstance).storage;
        if (shown) {
            storage.updateCampaignState(campaignId, System.currentTimeMillis());
        } else {
            storage.resetCampaignState(campaignId);
        }
    }
}
