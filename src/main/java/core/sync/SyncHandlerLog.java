/*
 * Holds a kind and a sync handler and returns one of three fixed sync-handler log messages when
 * invoked as a zero-argument Kotlin lambda.
 */
package core.sync;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import handler.SyncHandler;

public final class SyncHandlerLog extends Lambda implements Function0 {

    public final int kind;
    public final SyncHandler syncHandler;

    public SyncHandlerLog(SyncHandler syncHandler, int i) {
        super(0);
        this.kind = i;
        this.syncHandler = syncHandler;
    }

    @Override
    public Object invoke() {
        // Only kinds 0 and 1 are matched; every other value, negative included, yields the
        // scheduleDataSending() text. The stored handler is not read.
        switch (kind) {
            case 0:
                return "Core_SyncHandler instantAppCloseDataSync() : syncing data instantly, scheduling app close sync not required";
            case 1:
                return "Core_SyncHandler onAppClose() : ";
            default:
                return "Core_SyncHandler scheduleDataSending() : ";
        }
    }
}
