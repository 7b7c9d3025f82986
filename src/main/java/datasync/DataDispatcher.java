package datasync;

import android.content.Context;

import coreinstances.CoreInstanceProvider;

import model.SdkInstance;

import repository.CoreRepository;

/**
 * Sends the data an instance tracked: flush batches the pending data points, syncData has the
 * instance's reports manager batch and send them, and records the time of the sync.
 */
public final class DataDispatcher {
    public static final String KEY_LAST_SYNC = "last_data_sync_time";

    public final SdkInstance sdkInstance;
    public final Context appContext;

    public DataDispatcher(Context context, SdkInstance sdkInstance) {
        this.appContext = context.getApplicationContext();
        this.sdkInstance = sdkInstance;
    }

    public int flush() {
        try {
            return CoreInstanceProvider.getRepository(appContext, sdkInstance).batchDataPoints();
        } catch (org.json.JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    public void syncData(Context context, Object listener) {
        CoreRepository repository = CoreInstanceProvider.getRepository(context, sdkInstance);
        app.core.ops.PushModuleProvider.getReportsManager(sdkInstance).syncData(context, core.sync.TriggerType.SYNC_INTERACTION_DATA_METHOD_TRIGGERED, listener);
        repository.localRepository.storage.edit().putLong(KEY_LAST_SYNC, System.currentTimeMillis()).apply();
    }
}
