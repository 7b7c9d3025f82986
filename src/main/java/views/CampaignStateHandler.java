package views;

import android.content.Context;

import app.inapp3.InAppLocalRepository;

import inapp.InstanceRegistry;

import java.util.Collection;

import model.SdkInstance;

/**
 * Clears the stored show state of campaigns, so show limits start again for them (a test in-app).
 */
public final class CampaignStateHandler {
    public final Context context;
    public final SdkInstance sdkInstance;

    public CampaignStateHandler(Context context, SdkInstance sdkInstance) {
        this.context = context;
        this.sdkInstance = sdkInstance;
    }

    public void updateCampaigns(Collection<String> campaignIds) {
        InAppLocalRepository storage = InstanceRegistry.getStorageManager(context, sdkInstance).storage;
        for (String campaignId : campaignIds) {
            storage.resetCampaignState(campaignId);
        }
    }
}
