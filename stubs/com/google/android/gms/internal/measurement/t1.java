// Stand-in for an R8 static holder: the saved application context.
package com.google.android.gms.internal.measurement;

import android.content.Context;

/** e: the application context kept for later use. */
public final class t1 {
    public static volatile Context e;
    /** d: a value R8 kept in this holder for the start-up task runner; unset here. */
    public static volatile Object d;
    /** c: the root-check library's log level (0 = off). */
    public static int c;

    private t1() {
    }

    /** The job recording a test in-app session event for upload (the app's own logic, kept in this holder). */
    public static core.TaskJob D(Context context, model.SdkInstance sdkInstance, triggers.TriggerEvent event) {
        return new core.TaskJob("TEST_INAPP_SESSION_EVENT", false,
                () -> inapp.InstanceRegistry.getSyncManager(sdkInstance).sessionEvents.add(event));
    }
}
