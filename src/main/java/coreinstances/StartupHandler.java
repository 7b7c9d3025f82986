package coreinstances;

import android.content.Context;

import lifecycle.StartupTask;

import model.SdkInstance;

/**
 * Runs an instance's start-up work once its initialisation is done: the instance's start-up task
 * on its task runner (TaskRunnable kinds 19 and 18).
 */
public final class StartupHandler {
    public final Context context;
    public final SdkInstance instance;
    public volatile boolean started;

    public StartupHandler(Context context, SdkInstance instance) {
        this.context = context.getApplicationContext();
        this.instance = instance;
    }

    public void start() {
        started = true;
        CoreInstanceProvider.getTaskRunner(instance).start(context, new StartupTask("APP_START", (ctx, flag) ->
                CoreInstanceProvider.getDispatcher(ctx, instance).syncData(ctx, null)));
    }
}
