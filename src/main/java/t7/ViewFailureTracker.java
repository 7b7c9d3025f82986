package t7;

import java.util.HashMap;

import core.payload.InAppPayloadBase;

import inapp.InstanceRegistry;

import model.SdkInstance;

import tracking.FailureTracker;

/**
 * Records why a campaign's view could not be built: errorCodes holds the stat code of each known
 * failure (missing GIF library, image or video fetch failure); any other failure counts as a show
 * failure.
 */
public final class ViewFailureTracker {
    public static final HashMap errorCodes = new HashMap();

    static {
        errorCodes.put(UnsupportedOperationException.class, "IMP_GIF_LIB_MIS");
        errorCodes.put(A7.ImageFetchException.class, "IMP_IMG_FTH_FLR");
        errorCodes.put(A7.VideoFetchException.class, "IMP_VDO_FTH_FLR");
    }

    private ViewFailureTracker() {
    }

    public static void trackFailure(Throwable error, InAppPayloadBase payload, SdkInstance sdkInstance) {
        String code = (String) errorCodes.get(error.getClass());
        InstanceRegistry.getCoreManager(sdkInstance).trackFailure(payload, code != null ? code : FailureTracker.SHOW_FAILED);
    }
}
