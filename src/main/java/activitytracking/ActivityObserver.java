package activitytracking;

import android.app.Activity;
import android.content.Context;

import inapp.InAppManager;

import model.SdkInstance;

/**
 * The in-app module's observer of activities for one instance: a resumed activity becomes the one
 * in-app campaigns show on.
 */
public final class ActivityObserver {
    public final Context context;
    public final SdkInstance sdkInstance;

    public ActivityObserver(Context context, SdkInstance sdkInstance) {
        this.context = context.getApplicationContext();
        this.sdkInstance = sdkInstance;
    }

    public void onActivityResumed(Activity activity) {
        InAppManager.onActivityResumed(activity, false);
    }
}
