package core.sync;

import android.content.Context;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;

import app.core.ops.PushModuleProvider;

import core.TaskJob;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.functions.Function0;

import logger.Executors2;

import model.SdkInstance;

import repository.CoreRepository;

/**
 * The SDK's reports manager: moves tracked data points into batches and queues the data sync on the
 * instance's task handler; while the app is in the foreground it flushes periodically, and a failed
 * sync is retried a few times.
 */
public final class ExecutorHolder {
    public static final String TAG_SYNC_DATA = "SEND_INTERACTION_DATA";
    /** The periodic flush's interval in the foreground, and the delays of the retries of a failed sync. */
    public static final long PERIODIC_FLUSH_SECONDS = 60;
    private static final long[] RETRY_DELAYS_SECONDS = {60, 180};

    /** Runs the periodic flushes, the retries and the background syncs. */
    public static final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor(runnable -> {
        Thread thread = new Thread(runnable, "ReportsManager");
        thread.setDaemon(true);
        return thread;
    });
    private static final Map<String, ScheduledFuture<?>> periodicFlushes = new ConcurrentHashMap<>();
    private static final Map<String, Integer> retryCounts = new ConcurrentHashMap<>();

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
     * Queues one sync job (refused while one is queued or running): the instance's reports manager
     * batches what is pending and sends the batches; the trigger is recorded with the time. isForced
     * marks a sync asked for by the SDK itself rather than by a schedule.
     */
    public static boolean syncData(Context context, SdkInstance sdkInstance, TriggerType triggerType, boolean isForced) {
        Executors2.log(sdkInstance.logger, 0, null, null, SYNC_LOG, 7);
        return sdkInstance.taskHandler.submit(new TaskJob(TAG_SYNC_DATA, true, () -> {
            PushModuleProvider.getReportsManager(sdkInstance).syncData(context, triggerType, null);
            CoreRepository repository = PushModuleProvider.getRepository(context, sdkInstance);
            repository.localRepository.storage.edit()
                    .putString("last_sync_trigger", triggerType.name())
                    .putBoolean("last_sync_forced", isForced)
                    .putLong("last_sync_time", System.currentTimeMillis())
                    .apply();
        }));
    }

    /** The app came to the foreground: the periodic flush starts. */
    public static void onAppOpen(Context context, SdkInstance sdkInstance) {
        Executors2.log(sdkInstance.logger, 0, null, null, new ReportsManagerLog(0, 9), 7);
        schedulePeriodicFlushIfRequired(context, sdkInstance);
    }

    /** The app went to the background: the periodic flush stops and the data is batched and synced. */
    public static void onAppClose(Context context, SdkInstance sdkInstance) {
        try {
            Executors2.log(sdkInstance.logger, 0, null, null, new ReportsManagerLog(0, 7), 7);
            shutDownPeriodicFlush(sdkInstance);
            Executors2.log(sdkInstance.logger, 0, null, null, new ReportsManagerLog(0, 4), 7);
            syncData(context, sdkInstance, TriggerType.APP_BACKGROUND, false);
        } catch (Throwable t) {
            Executors2.log(sdkInstance.logger, 1, t, null, new ReportsManagerLog(0, 8), 4);
        }
    }

    /** Flushes the instance's data every PERIODIC_FLUSH_SECONDS, unless that is already scheduled. */
    public static void schedulePeriodicFlushIfRequired(Context context, SdkInstance sdkInstance) {
        Executors2.log(sdkInstance.logger, 0, null, null, new ReportsManagerLog(0, 10), 7);
        periodicFlushes.computeIfAbsent(sdkInstance.instanceMeta.appId, appId -> {
            Executors2.log(sdkInstance.logger, 0, null, null, new PeriodicFlushScheduleLog(PERIODIC_FLUSH_SECONDS), 7);
            return executor.scheduleWithFixedDelay(new BackgroundSyncTask(context, sdkInstance, 0),
                    PERIODIC_FLUSH_SECONDS, PERIODIC_FLUSH_SECONDS, TimeUnit.SECONDS);
        });
    }

    public static void shutDownPeriodicFlush(SdkInstance sdkInstance) {
        Executors2.log(sdkInstance.logger, 0, null, null, new ReportsManagerLog(0, 16), 7);
        ScheduledFuture<?> flush = periodicFlushes.remove(sdkInstance.instanceMeta.appId);
        if (flush != null) {
            Executors2.log(sdkInstance.logger, 0, null, null, new ReportsManagerLog(0, 17), 7);
            flush.cancel(false);
        }
    }

    /** The background sync: the instance's data is synced unless the app is back in the foreground. */
    public static void runBackground(Context context, SdkInstance sdkInstance, TriggerType triggerType) {
        try {
            if (ProcessLifecycleOwner.get().getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                Executors2.log(sdkInstance.logger, 0, null, null, new ReportsManagerLog(0, 0), 7);
                return;
            }
            syncData(context, sdkInstance, triggerType, false);
            Executors2.log(sdkInstance.logger, 0, null, null, new ReportsManagerLog(0, 3), 7);
        } catch (Throwable t) {
            Executors2.log(sdkInstance.logger, 1, t, null, new ReportsManagerLog(0, 2), 4);
        }
    }

    /**
     * A sync failed: another is scheduled after the next retry delay, until they are used up; a sync
     * that succeeds starts the count again.
     */
    public static void scheduleRetry(Context context, SdkInstance sdkInstance, TriggerType triggerType) {
        Executors2.log(sdkInstance.logger, 0, null, null, new ReportsManagerLog(0, 14), 7);
        int count = retryCounts.merge(sdkInstance.instanceMeta.appId, 1, Integer::sum);
        if (count > RETRY_DELAYS_SECONDS.length) {
            Executors2.log(sdkInstance.logger, 0, null, null, new ReportsManagerLog(0, 15), 7);
            retryCounts.remove(sdkInstance.instanceMeta.appId);
            return;
        }
        executor.schedule(() -> syncData(context, sdkInstance, triggerType, false), RETRY_DELAYS_SECONDS[count - 1], TimeUnit.SECONDS);
    }

    public static void onSyncSuccess(SdkInstance sdkInstance) {
        retryCounts.remove(sdkInstance.instanceMeta.appId);
    }
}
