package inapp.parser;

import model.SdkInstance;

/**
 * The SDK instance's compliance controls (Core_ComplianceHelper).
 */
public final class ComplianceHelper {
    public final SdkInstance sdkInstance;

    public ComplianceHelper(SdkInstance sdkInstance) {
        this.sdkInstance = sdkInstance;
    }
}
