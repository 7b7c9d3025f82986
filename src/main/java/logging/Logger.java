package logging;

import logger.Executors2;

/**
 * The SDK's log calls under another name.
 */
public final class Logger extends Executors2 {
    private Logger() {
    }
}
