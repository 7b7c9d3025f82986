package app.core.ops;

import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.ProcessLifecycleOwner;

import lifecycle.ProcessLifecycleObserver;

import model.SdkInstance;

/**
 * The core controller of one SDK instance; attachObserver adds the process lifecycle observer
 * (main thread only).
 */
public final class PushModule {
    public final SdkInstance sdkInstance;
    public volatile LifecycleObserver stateObserver;
    public final DeviceAttributeTracker attributeTracker;
    public volatile android.app.Application.ActivityLifecycleCallbacks lifecycleCallbacks;
    public final tracking.ActivityTracker activityTracker = new tracking.ActivityTracker();
    public final core.user.UserIdentityHandler identityHandler;

    public PushModule(SdkInstance sdkInstance) {
        this.sdkInstance = sdkInstance;
        this.attributeTracker = new DeviceAttributeTracker(sdkInstance);
        this.identityHandler = new core.user.UserIdentityHandler(sdkInstance);
    }

    /** Tracks an event of this instance. */
    public void trackEvent(android.content.Context context, String eventName, common.AttributeBuilder attributes) {
        core.utils.NotificationUtils.trackEvent(context, sdkInstance, eventName, attributes);
    }

    /** The periodic flush in the foreground: the instance's data is synced. */
    public void flushPeriodically(android.content.Context context, core.sync.TriggerType triggerType) {
        logger.Executors2.log(sdkInstance.logger, 0, null, null, new core.sync.ReportsManagerLog(0, 12), 7);
        core.sync.ExecutorHolder.syncData(context, sdkInstance, triggerType, false);
    }

    public void attachObserver() {
        LifecycleObserver observer = stateObserver;
        if (observer == null) {
            observer = (LifecycleObserver) new CoreControllerLogMessage(this, 1).invoke();
            stateObserver = observer;
        }
        ProcessLifecycleOwner.get().getLifecycle().addObserver(observer);
    }
}
