/*
 * Process-wide activity callbacks that log each lifecycle step and keep resumedActivity pointing
 * at the activity last resumed. A pause clears that reference only when it still names the pausing
 * activity. Destruction drops the in-app data kept under the activity's class name.
 */
package core.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.lang.ref.WeakReference;

import reporting.ErrorReporter;

/**
 * The SDK's activity callbacks for the process, registered on the Application once; each instance
 * has its own (lifecycle.ActivityLifecycleHandler).
 */
public final class ActivityLifecycleObserver implements Application.ActivityLifecycleCallbacks {
    /** The activity on the screen (resumed, not paused since), kept by the process-wide callbacks. */
    public static volatile WeakReference<Activity> resumedActivity = new WeakReference<>(null);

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
    }

    @Override
    public void onActivityResumed(Activity activity) {
        log("onActivityResumed", activity);
        // The reference is weak, so the static field does not by itself keep a finished activity
        // in memory.
        resumedActivity = new WeakReference<>(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        log("onActivityPaused", activity);
        // The identity check stops a late pause from clearing a newer resume. For example, if B
        // resumes and then A pauses, B's reference survives.
        if (resumedActivity.get() == activity) {
            resumedActivity = new WeakReference<>(null);
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        log("onActivityStopped", activity);
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        log("onActivityDestroyed", activity);
        // The data is cleared by class name, not by instance, so any activity of that class is
        // affected.
        inapp.InAppManager.clearActivityData(activity.getClass().getName());
    }
}
