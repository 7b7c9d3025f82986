package reports;

import android.content.Context;

import app.core.ops.PushModuleProvider;

import model.SdkInstance;

/**
 * The session of an SDK instance.
 */
public final class SessionTracker {
    private SessionTracker() {
    }

    /** Ends the session being tracked. */
    public static void onLogout(Context context, SdkInstance sdkInstance) {
        PushModuleProvider.getAnalyticsHandler(context, sdkInstance).updateState(null, null);
    }
}
