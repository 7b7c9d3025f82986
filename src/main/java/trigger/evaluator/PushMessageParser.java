package trigger.evaluator;

import model.SdkInstance;

import trigger.model.PathInfo;

/**
 * The trigger evaluator's check of a path's time limit.
 */
public final class PushMessageParser {
    public final SdkInstance sdkInstance;
    public final int kind;

    public PushMessageParser(SdkInstance sdkInstance, int kind) {
        this.sdkInstance = sdkInstance;
        this.kind = kind;
    }

    /**
     * True when the primary condition was met and the wait period for the secondary one has
     * passed. A path whose primary condition is not met, or whose trigger has no wait period, does
     * not expire.
     */
    public boolean isPathExpired(PathInfo pathInfo) {
        return pathInfo.primaryEventTime != -1L && pathInfo.waitPeriod != -1L
                && pathInfo.primaryEventTime + pathInfo.waitPeriod < System.currentTimeMillis();
    }
}
