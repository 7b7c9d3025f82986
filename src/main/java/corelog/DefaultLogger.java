package corelog;

import logger.Executors2;

/**
 * The SDK's log calls under another name.
 */
public final class DefaultLogger extends Executors2 {
    private DefaultLogger() {
    }
}
