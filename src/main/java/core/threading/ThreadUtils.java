/*
 * Exposes the global main-thread handler as a static field; the private constructor keeps the
 * class from being instantiated.
 */
package core.threading;

import android.os.Handler;

import threading.GlobalResources;

/**
 * The SDK's main-thread handler.
 */
public final class ThreadUtils {
    public static final Handler handler = GlobalResources.mainThread;

    private ThreadUtils() {
    }
}
