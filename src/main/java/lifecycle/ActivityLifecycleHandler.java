/*
 * Routes one SDK instance's activity callbacks. Start and stop go to its activity tracker, resume
 * and pause fan out to the instance's registered activity observers, and create, save-state and
 * destroy do nothing. When a started activity's intent carries a data URI, the traffic source read
 * from that URI is handed to the instance's analytics handler as a task on the instance's task
 * handler.
 */
package lifecycle;

import android.app.Activity;
import android.app.Application;
import android.net.Uri;
import android.os.Bundle;

import activitytracking.ActivityObserver;

import analytics.AnalyticsHandler;

import app.core.ops.PushModuleProvider;
import app.core.ops.PushNotificationHandler;
import app.dispatch.TaskRunner;

import model.SdkInstance;

import observerregistry.ObserverRegistry;

import tracking.ActivityTracker;

/**
 * The activity callbacks of one SDK instance: its activity tracker, the traffic source of an activity opened with a
 * deep link, and the instance's activity observers.
 */
public final class ActivityLifecycleHandler implements Application.ActivityLifecycleCallbacks {
    public final SdkInstance sdkInstance;
    public final ActivityTracker activityTracker;

    public ActivityLifecycleHandler(SdkInstance sdkInstance, ActivityTracker activityTracker) {
        this.sdkInstance = sdkInstance;
        this.activityTracker = activityTracker;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        activityTracker.onStart(activity);
        // An activity with no intent, or with an intent that has no data, gives null here and
        // skips the source work.
        Uri uri = activity.getIntent() == null ? null : activity.getIntent().getData();
        if (uri != null) {
            // the deep link's source goes to the instance's session on its task thread
            AnalyticsHandler analyticsHandler = PushModuleProvider.getAnalyticsHandler(activity, sdkInstance);
            // The source is read from the URI on the calling thread, because the argument is
            // evaluated before TaskRunner is built. Only the hand-off to the analytics handler,
            // TaskRunner kind 0, is queued.
            sdkInstance.taskHandler.submitRunnable(new TaskRunner(analyticsHandler, 0, new PushNotificationHandler(sdkInstance, 1).getSourceFromUri(uri)));
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // The observer list is fetched again on each callback, so an observer registered later
        // receives the callbacks that come after it.
        for (ActivityObserver observer : ObserverRegistry.getObservers(sdkInstance).listeners) {
            observer.onActivityResumed(activity);
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        for (ActivityObserver observer : ObserverRegistry.getObservers(sdkInstance).listeners) {
            observer.onActivityPaused(activity);
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        activityTracker.onStop(activity);
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
