/*
 * Runs as a WorkManager job: doWork walks every registered instance and asks for a sync triggered
 * as APP_BACKGROUND for each one. It then reports success.
 */
package sync;

import android.content.Context;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

import app.core.ops.SdkInstanceRegistry;

import core.sync.ExecutorHolder;
import core.sync.TriggerType;

import model.SdkInstance;

/**
 * The background data sync job: queues a sync for every SDK instance.
 */
public final class DataSyncWorker extends Worker {
    public final String B = "Core_DataSyncWorker";

    public DataSyncWorker(Context context, WorkerParameters params) {
        super(context, params);
    }

    @Override
    public Result doWork() {
        // Result.success comes once every call has returned; with no registered instances the loop
        // runs zero times and the job still succeeds.
        for (SdkInstance instance : SdkInstanceRegistry.getAllInstances().values()) {
            ExecutorHolder.syncData(getApplicationContext(), instance, TriggerType.APP_BACKGROUND, false);
        }
        return Result.success();
    }
}
