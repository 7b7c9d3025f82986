package core.utils;

import android.os.Looper;

/**
 * Core utilities.
 */
public final class NotificationUtils {
    private NotificationUtils() {
    }

    public static boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }
}
