package core.sync;

import model.SdkInstance;

/**
 * The report sender of one instance (Core_ReportsHandler).
 */
public final class ReportsHandler {
    public final SdkInstance sdkInstance;

    public ReportsHandler(SdkInstance sdkInstance) {
        this.sdkInstance = sdkInstance;
    }
}
