package inapp;

import android.content.Context;

import core.utils.NotificationUtils;

import model.SdkInstance;

/**
 * Asks for the in-app campaigns of one instance. The campaigns come from the SDK's server, which
 * this app does not reach: a sync is counted and timed while the SDK is on.
 */
public final class InAppSyncer {
    public final Context context;
    public final SdkInstance sdkInstance;
    public volatile int syncCount;
    public volatile long lastSyncTime;

    public InAppSyncer(Context context, SdkInstance sdkInstance) {
        this.context = context.getApplicationContext();
        this.sdkInstance = sdkInstance;
    }

    public boolean sync() {
        if (!NotificationUtils.isSdkEnabled(context, sdkInstance)) {
            return false;
        }
        syncCount++;
        lastSyncTime = System.currentTimeMillis();
        return true;
    }
}
