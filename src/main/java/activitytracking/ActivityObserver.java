package activitytracking;

import android.app.Activity;
import android.content.Context;

import inapp.InAppManager;

import java.lang.ref.WeakReference;

import model.SdkInstance;

/**
 * The in-app module's observer of activities for one instance: a resumed activity becomes the one
 * in-app campaigns show on. The module keeps one current activity for every instance, so it is
 * told of a resume once, by the first instance's observer to hear it.
 */
public final class ActivityObserver {
    /** The activity the in-app module was told of, until it pauses. */
    private static WeakReference<Activity> told = new WeakReference<>(null);

    public final Context context;
    public final SdkInstance sdkInstance;

    public ActivityObserver(Context context, SdkInstance sdkInstance) {
        this.context = context.getApplicationContext();
        this.sdkInstance = sdkInstance;
    }

    public void onActivityResumed(Activity activity) {
        synchronized (ActivityObserver.class) {
            if (told.get() == activity) {
                return;
            }
            told = new WeakReference<>(activity);
        }
        InAppManager.onActivityResumed(activity, false);
    }

    public void onActivityPaused(Activity activity) {
        synchronized (ActivityObserver.class) {
            if (told.get() == activity) {
                told = new WeakReference<>(null);
            }
        }
    }
}
