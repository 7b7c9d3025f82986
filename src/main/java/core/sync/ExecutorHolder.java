package core.sync;

import android.content.Context;

import app.core.ops.PushModuleProvider;

import core.TaskJob;

import kotlin.jvm.functions.Function0;

import logger.Executors2;

import model.SdkInstance;

import repository.CoreRepository;

/**
 * The SDK's reports manager: moves tracked data points into batches and queues the data sync on the
 * instance's task handler.
 */
public final class ExecutorHolder {
    public static final String TAG_SYNC_DATA = "SEND_INTERACTION_DATA";

    private static final Function0 BATCH_LOG = () -> "Core_ReportsManager batchData() : ";
    private static final Function0 SYNC_LOG = () -> "Core_ReportsManager syncData() : ";

    private ExecutorHolder() {
    }

    /** Batches the pending data points of the instance; a failure is logged. */
    public static void batchData(Context context, SdkInstance sdkInstance) {
        try {
            Executors2.log(sdkInstance.logger, 0, null, null, BATCH_LOG, 7);
            PushModuleProvider.getRepository(context, sdkInstance).batchDataPoints();
        } catch (Throwable t) {
            Executors2.log(sdkInstance.logger, 1, t, null, BATCH_LOG, 4);
        }
    }

    /**
     * Queues one sync job (refused while one is queued or running): it batches what is pending and
     * records the trigger with the time the batches were handed on. isForced marks a sync asked for
     * by the SDK itself rather than by a schedule.
     */
    public static boolean syncData(Context context, SdkInstance sdkInstance, TriggerType triggerType, boolean isForced) {
        Executors2.log(sdkInstance.logger, 0, null, null, SYNC_LOG, 7);
        return sdkInstance.taskHandler.submit(new TaskJob(TAG_SYNC_DATA, true, () -> {
            batchData(context, sdkInstance);
            CoreRepository repository = PushModuleProvider.getRepository(context, sdkInstance);
            repository.localRepository.storage.edit()
                    .putString("last_sync_trigger", triggerType.name())
                    .putBoolean("last_sync_forced", isForced)
                    .putLong("last_sync_time", System.currentTimeMillis())
                    .apply();
        }));
    }
}
