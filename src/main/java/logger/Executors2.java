package logger;

import com.google.android.material.datepicker.i_2;

import kotlin.jvm.functions.Function0;

/**
 * The SDK's log calls. mask is Kotlin's default-argument mask: bit 1 gives the level its default
 * (INFO), bit 2 drops the throwable and bit 4 drops the log data.
 */
public class Executors2 {
    /** The process-wide logger, for calls made outside any SDK instance. */
    public static final i_2 companion = new i_2("SDK", i_2.INFO);

    protected Executors2() {
    }

    public static void log(i_2 logger, int level, Throwable t, Object logData, Function0 message, int mask) {
        logger.print((mask & 1) != 0 ? i_2.INFO : level, (mask & 2) != 0 ? null : t, (mask & 4) != 0 ? null : logData, message);
    }

    public static void log(int level, Throwable t, Object logData, Function0 message, int mask) {
        log(companion, level, t, logData, message, mask);
    }
}
