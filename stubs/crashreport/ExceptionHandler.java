// Stand-in for Crashlytics' CrashlyticsUncaughtExceptionHandler: whether an uncaught exception is
// being handled now.
package crashreport;

import java.util.concurrent.atomic.AtomicBoolean;

public final class ExceptionHandler {
    public final AtomicBoolean handlingException = new AtomicBoolean(false);
}
