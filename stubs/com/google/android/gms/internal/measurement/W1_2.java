// Stand-in for a Play services static holder: Tasks.forResult.
package com.google.android.gms.internal.measurement;

import tasks.PendingResult;

/** p = Tasks.forResult. */
public final class W1_2 {
    private W1_2() {
    }

    public static PendingResult p(Object result) {
        return new PendingResult(result);
    }
}
