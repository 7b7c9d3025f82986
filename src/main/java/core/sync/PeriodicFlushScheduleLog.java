/*
 * Wraps a scheduling time in a zero-argument Kotlin lambda that appends it, unformatted, to a
 * fixed log message when invoked.
 */
package core.sync;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PeriodicFlushScheduleLog extends Lambda implements Function0 {

    public final long time;

    public PeriodicFlushScheduleLog(long time) {
        super(0);
        this.time = time;
    }

    @Override
    public Object invoke() {
        return "Core_ReportsManager schedulePeriodicFlushIfRequired() : Scheduling sync, time: " + time;
    }
}
