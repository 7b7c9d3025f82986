package logging;

import logger.Executors2;

/**
 * The SDK's log calls under another name.
 */
public final class LogHelper extends Executors2 {
    private LogHelper() {
    }
}
