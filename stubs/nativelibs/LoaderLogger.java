// Stand-in for ReLinker's Logger (ReLinker is not served): formats a message to the SDK log.
package nativelibs;

import logger.Executors2;

public final class LoaderLogger {
    public static void log(String format, Object[] args) {
        String message = String.format(java.util.Locale.US, format, args);
        Executors2.log(5, null, null, () -> message, 0);
    }
}
