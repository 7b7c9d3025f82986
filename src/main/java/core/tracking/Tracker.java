package core.tracking;

import kotlin.jvm.functions.Function0;

import logger.Executors2;

/**
 * Records a problem found in the app's set-up (a missing library...) in the SDK log, with the
 * check's own text.
 */
public final class Tracker {
    private Tracker() {
    }

    public static void trackError(Throwable error, Function0 message) {
        Executors2.log(0, error, null, message, 4);
    }
}
