/*
 * Holds the last started activity through a weak reference, so the tracker does not stop it from
 * being collected.
 */
package tracking;

import android.app.Activity;

import java.lang.ref.WeakReference;

/** Keeps the activity last started for an SDK instance. */
public final class ActivityTracker {
    private volatile WeakReference<Activity> current = new WeakReference<>(null);

    public void onStart(Activity activity) {
        current = new WeakReference<>(activity);
    }

    public void onStop(Activity activity) {
        // Clears only when the stopping activity is the current one, so an older activity stopping
        // late leaves a newer one in place.
        if (current.get() == activity) {
            current = new WeakReference<>(null);
        }
    }

    public Activity getCurrentActivity() {
        return current.get();
    }
}
