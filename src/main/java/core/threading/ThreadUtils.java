package core.threading;

import android.os.Handler;
import android.os.Looper;

/**
 * The SDK's main-thread handler.
 */
public final class ThreadUtils {
    public static final Handler handler = new Handler(Looper.getMainLooper());

    private ThreadUtils() {
    }
}
