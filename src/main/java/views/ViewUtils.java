package views;

import android.content.Context;
import android.view.View;

import app.inapp3.InAppCacheState;

import inapp.InstanceRegistry;

import java.lang.ref.WeakReference;

import model.SdkInstance;

/**
 * In-app view state kept per app: the view that had focus before an in-app went on screen, and the
 * clean-up of the session's view records.
 */
public final class ViewUtils {
    private ViewUtils() {
    }

    public static void saveFocus(SdkInstance sdkInstance, View focused) {
        InstanceRegistry.getSessionState(sdkInstance).viewRef = new WeakReference(focused);
    }

    /** Forgets the session's shown campaigns, their views and the saved focus. */
    public static void clearInAppData(Context context, SdkInstance sdkInstance) {
        InAppCacheState state = InstanceRegistry.getSessionState(sdkInstance);
        state.visibleSet.clear();
        state.visibleInAppMap.clear();
        state.globalCache.clear();
        state.viewRef = new WeakReference(null);
    }
}
