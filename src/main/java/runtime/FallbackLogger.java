package runtime;

import logger.Executors2;

/**
 * The SDK's log calls under another name.
 */
public final class FallbackLogger extends Executors2 {
    private FallbackLogger() {
    }
}
