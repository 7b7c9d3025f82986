package logging;

import model.SdkInstance;

/**
 * Hands the condition evaluator's log lines to one SDK instance's logger.
 */
public final class SdkLoggerAdapter {
    public final SdkInstance sdkInstance;

    public SdkLoggerAdapter(SdkInstance sdkInstance) {
        this.sdkInstance = sdkInstance;
    }
}
