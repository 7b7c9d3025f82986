package nudges;

import android.content.Context;

import inapp.InstanceRegistry;

import model.SdkInstance;

/**
 * An app's in-app campaign clean-up.
 */
public final class Repository {
    public final SdkInstance sdkInstance;

    public Repository(SdkInstance sdkInstance) {
        this.sdkInstance = sdkInstance;
    }

    /** Deletes the stored campaigns that have expired; returns how many. */
    public int deleteExpired(Context context) {
        return InstanceRegistry.getStorageManager(context, sdkInstance).storage.deleteExpiredCampaigns(System.currentTimeMillis());
    }
}
