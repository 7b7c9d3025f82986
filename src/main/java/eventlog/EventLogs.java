package eventlog;

import com.google.android.material.datepicker.i_2;

import logger.Executors2;

/** The process-wide SDK logger, for callers without an instance. */
public final class EventLogs {
    private EventLogs() {
    }

    public static i_2 logger() {
        return Executors2.companion;
    }
}
