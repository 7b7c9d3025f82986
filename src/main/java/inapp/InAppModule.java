package inapp;

import android.content.Context;

import app.push.support.PushHelper;

import core.TaskJob;
import core.sync.BackgroundSyncTask;

import inappmodule.InAppHandler;

import org.json.JSONArray;

import model.SdkInstance;

/**
 * Starts the in-app module for an SDK instance: it listens to the trigger evaluator, and when in-app
 * may run, the app-open work (stale HTML clean-up, session start, meta sync) is queued on the
 * instance's task handler. As the core's in-app handler (a service of inappmodule.InAppHandler) it
 * also takes the environment changes and the SDK being disabled. A new unique id resyncs the meta
 * at once (its InAppUserStateObserver).
 */
public final class InAppModule implements InAppHandler {
    public static final String TAG_APP_OPEN = "INAPP_APP_OPEN_TASK";

    public InAppModule() {
    }

    public static boolean initialise(Context context, SdkInstance sdkInstance) {
        Context appContext = context.getApplicationContext();
        PushHelper.registerCampaignListener(sdkInstance, new TriggeredInAppHandler(appContext, sdkInstance));
        app.core.ops.PushModuleProvider.getModule(sdkInstance).stateNotifier.addObserver(new inappobserver.InAppUserStateObserver(appContext, sdkInstance));
        if (!InAppUtils.isInAppAllowed(appContext, sdkInstance)) {
            return false;
        }
        return sdkInstance.taskHandler.submit(new TaskJob(TAG_APP_OPEN, true, new BackgroundSyncTask(appContext, sdkInstance, 2)));
    }

    /** The other environment's campaigns go (stored and cached), and the next meta sync runs whatever its delay. */
    @Override
    public void onEnvironmentChanged(Context context, SdkInstance sdkInstance) {
        InstanceRegistry.getStorageManager(context, sdkInstance).storage.saveCampaigns(new JSONArray());
        InstanceRegistry.getInstanceManager(context, sdkInstance).flush();
        InstanceRegistry.getSyncManager(sdkInstance).syncManager.reset();
    }

    @Override
    public void onSdkDisabled(Context context) {
        InAppManager.INSTANCE.onSdkDisabled(context);
    }
}
