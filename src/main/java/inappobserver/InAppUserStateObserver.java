package inappobserver;

import android.content.Context;

import app.inapp.DeferredLog;

import core.TaskJob;

import inapp.InstanceRegistry;

import java.util.function.Consumer;

import logger.Executors2;

import model.SdkInstance;

import state.StateData;

import sync.SyncMode;

/**
 * The in-app module's observer of user state changes: a new user identity syncs the campaign meta
 * at once (IMMEDIATE), on the instance's task thread.
 */
public final class InAppUserStateObserver implements Consumer<StateData> {
    private final Context context;
    private final SdkInstance sdkInstance;

    public InAppUserStateObserver(Context context, SdkInstance sdkInstance) {
        this.context = context;
        this.sdkInstance = sdkInstance;
    }

    @Override
    public void accept(StateData data) {
        Executors2.log(sdkInstance.logger, 0, null, null, new DeferredLog(this, 14, data), 7);
        sdkInstance.taskHandler.submit(new TaskJob("INAPP_USER_STATE_SYNC", false,
                () -> InstanceRegistry.getSyncManager(sdkInstance).syncData(context, SyncMode.IMMEDIATE, data)));
    }
}
