package coreinstances;

import android.content.Context;

import lifecycle.StartupTask;

import model.SdkInstance;

/**
 * Runs an instance's start-up work once its initialisation is done: the instance's start-up task
 * (the device's advertising info, then a sync) on its task runner (TaskRunnable kinds 19 and 18).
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
        new app.tasks2.TaskRunnable(instance, context, new StartupTask("APP_START", (ctx, flag) -> {
            app.core.ops.PushModuleProvider.getModule(instance).attributeTracker.trackAdvertisingInfo(ctx);
            CoreInstanceProvider.getDispatcher(ctx, instance).syncData(ctx, null);
        }), 19).run();
    }
}
