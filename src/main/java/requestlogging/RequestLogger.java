package requestlogging;

import com.google.android.material.datepicker.i_2;

import logger.Executors2;

/**
 * The logger of requests that come from a bridge, outside any instance: the process-wide one.
 */
public final class RequestLogger {
    private RequestLogger() {
    }

    public static i_2 get() {
        return Executors2.companion;
    }
}
