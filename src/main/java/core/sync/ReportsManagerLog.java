/*
 * Supplies report-manager log messages as zero-argument Kotlin lambdas, with one shared instance
 * per message in the static fields. Each instance holds only an index, and invoke() maps that
 * index to a fixed string, so the text depends on the index given at construction and nothing
 * else. Callers can log a prebuilt constant without allocating, or build a new instance with any
 * index.
 */
package core.sync;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ReportsManagerLog extends Lambda implements Function0 {

    /**
     * Static instances use indices 0 to 21 in declaration order, with arity 0; each returns the
     * text invoke() gives for its index, for example index 14 yields the scheduleRetry() text.
     */
    public final static ReportsManagerLog BatchAndSyncDataAsync = new ReportsManagerLog(0, 0);
    public final static ReportsManagerLog BatchData = new ReportsManagerLog(0, 1);
    public final static ReportsManagerLog OnAppCloseFirst = new ReportsManagerLog(0, 2);
    public final static ReportsManagerLog OnAppClose = new ReportsManagerLog(0, 3);
    public final static ReportsManagerLog OnAppOpen = new ReportsManagerLog(0, 4);
    public final static ReportsManagerLog SchedulePeriodicFlush = new ReportsManagerLog(0, 5);
    public final static ReportsManagerLog SchedulePeriodicFlushEmpty = new ReportsManagerLog(0, 6);
    public final static ReportsManagerLog SchedulePeriodicFlushSync = new ReportsManagerLog(0, 7);
    public final static ReportsManagerLog SchedulePeriodicFlushWait = new ReportsManagerLog(0, 8);
    public final static ReportsManagerLog ScheduleRetry = new ReportsManagerLog(0, 9);
    public final static ReportsManagerLog ScheduleRetryExhausted = new ReportsManagerLog(0, 10);
    public final static ReportsManagerLog ShutDownPeriodicFlush = new ReportsManagerLog(0, 11);
    public final static ReportsManagerLog ShutDownScheduler = new ReportsManagerLog(0, 12);
    public final static ReportsManagerLog SyncData = new ReportsManagerLog(0, 13);
    public final static ReportsManagerLog SyncDataAsync = new ReportsManagerLog(0, 14);
    public final static ReportsManagerLog SyncDataForAllInstances = new ReportsManagerLog(0, 15);
    public final static ReportsManagerLog SyncDataForAllInstancesForeground = new ReportsManagerLog(0, 16);

    /**
     * The second group continues the numbering at 17 without a gap, so the indices stay dense from
     * 0 to 21.
     */
    public final static ReportsManagerLog BackgroundSyncForeground = new ReportsManagerLog(0, 17);
    public final static ReportsManagerLog BackgroundSyncInitiate = new ReportsManagerLog(0, 18);
    public final static ReportsManagerLog BackgroundSyncEmpty = new ReportsManagerLog(0, 19);
    public final static ReportsManagerLog BackgroundSyncCompleted = new ReportsManagerLog(0, 20);
    public final static ReportsManagerLog BatchAndSyncData = new ReportsManagerLog(0, 21);
    /**
     * Key into invoke()'s switch, fixed at construction.
     */
    public final int index;

    /**
     * arity goes to the Kotlin Lambda base and is 0 for every static instance, matching Function0.
     */
    public ReportsManagerLog(int arity, int i) {
        super(arity);
        this.index = i;
    }

    /**
     * The reportsManager argument is not stored; only the index is kept, with arity 0.
     */
    public ReportsManagerLog(ReportsManager reportsManager, int i) {
        super(0);
        this.index = i;
    }

    @Override
    public Object invoke() {
        // Some indices give identical text, such as 10, 11 and 13, or 7 and 8. Index 22 and any
        // value outside 0 to 22, negative included, give the same onBackgroundSync() text.
        return switch (index) {
            case 0 -> "Core_ReportsManager backgroundSync() : app is in foreground, background sync execution not required";
            case 1 -> "Core_ReportsManager backgroundSync() : Initiating background for all instances";
            case 2 -> "Core_ReportsManager backgroundSync() : ";
            case 3 -> "Core_ReportsManager backgroundSync() : Background Sync Job Completed";
            case 4 -> "Core_ReportsManager batchAndSyncData() : ";
            case 5 -> "Core_ReportsManager batchAndSyncDataAsync() : ";
            case 6 -> "Core_ReportsManager batchData() : ";
            case 7 -> "Core_ReportsManager onAppClose() : ";
            case 8 -> "Core_ReportsManager onAppClose() : ";
            case 9 -> "Core_ReportsManager onAppOpen() : ";
            case 10 -> "Core_ReportsManager schedulePeriodicFlushIfRequired() : ";
            case 11 -> "Core_ReportsManager schedulePeriodicFlushIfRequired() : ";
            case 12 -> "Core_ReportsManager schedulePeriodicFlushIfRequired() : Will sync data.";
            case 13 -> "Core_ReportsManager schedulePeriodicFlushIfRequired() : ";
            case 14 -> "Core_ReportsManager scheduleRetry() : Will schedule retry if required.";
            case 15 -> "Core_ReportsManager scheduleRetry() : will not schedule retry, count exhausted.";
            case 16 -> "Core_ReportsManager shutDownPeriodicFlush() : ";
            case 17 -> "Core_ReportsManager shutDownPeriodicFlush() : Shutting down scheduler.";
            case 18 -> "Core_ReportsManager syncData() : ";
            case 19 -> "Core_ReportsManager syncDataAsync() : ";
            case 20 -> "Core_ReportsManager syncDataForAllInstances() : ";
            case 21 -> "Core_ReportsManager syncDataForAllInstances() : App in foreground, will not proceed.";
            case 22 -> "Core_ReportsHandler onBackgroundSync() : ";
            default -> "Core_ReportsHandler onBackgroundSync() : ";
        };
    }
}
