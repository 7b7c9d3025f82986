package core;

import android.content.Context;

import app.tasks2.TaskRunnable;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

import model.SdkInstance;

/**
 * Starts an SDK instance: its initialisation (TaskRunnable kind 27) runs on the instance's serial
 * task thread, and the app ids whose initialisation completed are kept.
 */
public final class CoreInitializer {
    public final Set<String> initialisedAppIds = Collections.synchronizedSet(new LinkedHashSet<>());

    public boolean initialise(Context context, SdkInstance instance) {
        return instance.taskHandler.submit(new TaskJob("SDK_INITIALISATION", true, new TaskRunnable(instance, this, context)));
    }

    /** Called on the main thread once the initialisation has run. */
    public void onInitialised(SdkInstance instance) {
        initialisedAppIds.add(instance.instanceMeta.appId);
    }
}
