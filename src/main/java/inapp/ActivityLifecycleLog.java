/*
 * Builds, on invoke(), a single log line about an activity lifecycle step, chosen by kind and
 * ending with the activity's fully qualified class name.
 */
package inapp;

import android.app.Activity;

import functions.Producer;
import runtime.BaseLambda;

public final class ActivityLifecycleLog extends BaseLambda implements Producer {
    public final int kind;
    public final Activity $activity;

    public ActivityLifecycleLog(Activity activity, int i) {
        super(0);
        this.kind = i;
        this.$activity = activity;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        Activity activity = this.$activity;
        switch (i) {
            case 0:
                return "InApp_8.8.1_InAppModuleManager onCreateActivity(): ".concat(activity.getClass().getName());
            case 1:
                return "InApp_8.8.1_InAppModuleManager onDestroyActivity(): ".concat(activity.getClass().getName());
            case 2:
                return "InApp_8.8.1_InAppModuleManager onResume() : ".concat(activity.getClass().getName());
            // Kinds 0 to 2 have their own text; 3 and every other value, negative ones included,
            // fall through to the unregister message.
            default:
                return "InApp_8.8.1_InAppModuleManager unRegisterActivity() : ".concat(activity.getClass().getName());
        }
    }
}
