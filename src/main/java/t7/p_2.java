package t7;

import java.util.HashMap;

import core.payload.InAppPayloadBase;

import inapp.InstanceRegistry;

import model.SdkInstance;

import tracking.FailureTracker;

/**
 * Records why a campaign's view could not be built: a is the stat code of each known failure
 * (missing GIF library, image or video fetch failure); any other failure counts as a show failure.
 */
public final class p_2 {
    public static final HashMap a = new HashMap();

    static {
        a.put(UnsupportedOperationException.class, "IMP_GIF_LIB_MIS");
        a.put(A7.c_2.class, "IMP_IMG_FTH_FLR");
        a.put(A7.d_2.class, "IMP_VDO_FTH_FLR");
    }

    private p_2() {
    }

    public static void b(Throwable error, InAppPayloadBase payload, SdkInstance sdkInstance) {
        String code = (String) a.get(error.getClass());
        InstanceRegistry.getCoreManager(sdkInstance).trackFailure(payload, code != null ? code : FailureTracker.SHOW_FAILED);
    }
}
