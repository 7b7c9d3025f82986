/*
 * Tracks whether the app process is in the foreground for one instance. ON_START sets
 * isForeground, ON_STOP clears it, and both are logged at level 3. Every other lifecycle event is
 * ignored and leaves the flag as it was.
 */
package lifecycle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import logger.Executors2;

import model.SdkInstance;

/**
 * Follows the app process going to the foreground and background for one SDK instance.
 */
public final class ProcessLifecycleObserver implements LifecycleEventObserver {
    public final SdkInstance sdkInstance;
    /**
     * The field is volatile so that a read on another thread sees the latest start or stop.
     */
    public volatile boolean isForeground;

    public ProcessLifecycleObserver(SdkInstance sdkInstance) {
        this.sdkInstance = sdkInstance;
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_START || event == Lifecycle.Event.ON_STOP) {
            isForeground = event == Lifecycle.Event.ON_START;
            Executors2.log(sdkInstance.logger, 3, null, null, () -> "Core_ProcessLifecycleObserver : " + event, 0);
        }
    }
}
