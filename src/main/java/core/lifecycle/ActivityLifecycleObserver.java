package core.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.lang.ref.WeakReference;

import reporting.ErrorReporter;

/**
 * The SDK's activity callbacks, registered on the Application once for the process (no instance) and
 * once for each instance at its initialisation; an instance's callbacks tell its activity observers.
 */
public final class ActivityLifecycleObserver implements Application.ActivityLifecycleCallbacks {
    public final model.SdkInstance sdkInstance;
    public final tracking.ActivityTracker activityTracker;
    /** The activity on the screen (resumed, not paused since), kept by the process-wide callbacks. */
    public static volatile WeakReference<Activity> resumedActivity = new WeakReference<>(null);

    public ActivityLifecycleObserver() {
        this(null, null);
    }

    /** The callbacks of one SDK instance, with the tracker of its activities. */
    public ActivityLifecycleObserver(model.SdkInstance sdkInstance, tracking.ActivityTracker activityTracker) {
        this.sdkInstance = sdkInstance;
        this.activityTracker = activityTracker;
    }

    private static void log(String callback, Activity activity) {
        ErrorReporter.log(0, null, null, () -> "Core_ActivityLifecycleObserver " + callback + "() : " + activity.getClass().getName(), 7);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        log("onActivityCreated", activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        log("onActivityStarted", activity);
        if (activityTracker != null) {
            activityTracker.onStart(activity);
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        log("onActivityResumed", activity);
        if (sdkInstance == null) {
            resumedActivity = new WeakReference<>(activity);
            return;
        }
        // the instance's activity observers (the in-app module adds its own at initialisation)
        for (activitytracking.ActivityObserver observer : observerregistry.ObserverRegistry.getObservers(sdkInstance).listeners) {
            observer.onActivityResumed(activity);
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        log("onActivityPaused", activity);
        if (sdkInstance == null && resumedActivity.get() == activity) {
            resumedActivity = new WeakReference<>(null);
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        log("onActivityStopped", activity);
        if (activityTracker != null) {
            activityTracker.onStop(activity);
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        log("onActivityDestroyed", activity);
        // once for the process: the instances' callbacks leave it to the process-wide ones
        if (sdkInstance == null) {
            inapp.InAppManager.clearActivityData(activity.getClass().getName());
        }
    }
}
