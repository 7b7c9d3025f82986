package tracking;

import core.payload.InAppPayloadBase;

import inapp.InstanceRegistry;

import model.SdkInstance;

/**
 * Records that a campaign could not be put on screen.
 */
public final class FailureTracker {
    public static final String SHOW_FAILED = "IMP_SHW_FLR";

    private FailureTracker() {
    }

    public static void trackShowFailure(InAppPayloadBase campaign, SdkInstance sdkInstance) {
        InstanceRegistry.getCoreManager(sdkInstance).trackFailure(campaign, SHOW_FAILED);
    }
}
