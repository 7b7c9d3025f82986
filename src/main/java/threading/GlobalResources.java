package threading;

import android.os.Handler;
import android.os.Looper;

/**
 * Process-wide resources of the SDK: a handler on the main thread.
 */
public final class GlobalResources {
    public static final Handler mainThread = new Handler(Looper.getMainLooper());

    private GlobalResources() {
    }
}
