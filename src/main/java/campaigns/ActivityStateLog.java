/*
 * Builds, only when invoked, the verbose log text for an activity resume, naming the activity's
 * class and whether initialisation is under way.
 */
package campaigns;

import android.app.Activity;

import kotlin.jvm.functions.Function0;

import runtime.BaseLambda;

/**
 * InAppModuleManager text for a resumed activity.
 */
public final class ActivityStateLog extends BaseLambda implements Function0 {
    public final Activity activity;
    public final boolean isInitialising;
    public final int kind;

    public ActivityStateLog(Activity activity, boolean isInitialising, int kind) {
        super(0);
        this.activity = activity;
        this.isInitialising = isInitialising;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // The activity's class name is looked up here, at call time, not when the object is
        // created.
        return "InApp_8.8.1_InAppModuleManager onResume() : " + activity.getClass().getName() + ", isInitialising: " + isInitialising;
    }
}
