package modules;

import android.content.Context;

import app.core.ops.PushModuleProvider;

import model.SdkInstance;

/**
 * The in-memory state of an SDK instance's user, reset on logout.
 */
public final class StateHandler {
    public final SdkInstance sdkInstance;

    public StateHandler(SdkInstance sdkInstance) {
        this.sdkInstance = sdkInstance;
    }

    public void reset(Context context) {
        PushModuleProvider.getAnalyticsHandler(context, sdkInstance).updateState(null, null);
    }
}
