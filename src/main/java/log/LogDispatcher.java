package log;

import logger.Executors2;

/**
 * The SDK's log calls under another name.
 */
public final class LogDispatcher extends Executors2 {
    private LogDispatcher() {
    }
}
