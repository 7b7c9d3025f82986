package diagnostics;

import logger.Executors2;

/**
 * The SDK's log calls under another name.
 */
public final class ErrorReporter extends Executors2 {
    private ErrorReporter() {
    }
}
