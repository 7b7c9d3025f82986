package inapp;

import android.content.Context;

import core.TaskJob;
import core.sync.BackgroundSyncTask;

import model.SdkInstance;

/**
 * Starts the in-app module for an SDK instance: when in-app may run, the app-open work (stale HTML
 * clean-up, session start, meta sync) is queued on the instance's task handler.
 */
public final class InAppModule {
    public static final String TAG_APP_OPEN = "INAPP_APP_OPEN_TASK";

    private InAppModule() {
    }

    public static boolean initialise(Context context, SdkInstance sdkInstance) {
        Context appContext = context.getApplicationContext();
        if (!InAppUtils.isInAppAllowed(appContext, sdkInstance)) {
            return false;
        }
        return sdkInstance.taskHandler.submit(new TaskJob(TAG_APP_OPEN, true, new BackgroundSyncTask(appContext, sdkInstance, 2)));
    }
}
