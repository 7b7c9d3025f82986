/*
 * Builds a sync-handler log line that names a sync type, picking one of three prefixes by kind;
 * the text is assembled only when invoke() is called.
 */
package core.sync;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import handler.SyncHandler;

public final class SyncTypeLog extends Lambda implements Function0 {

    public final int kind;
    public final SyncHandler syncHandler;
    public final String syncType;

    public SyncTypeLog(SyncHandler syncHandler, String syncType, int i) {
        super(0);
        this.kind = i;
        this.syncHandler = syncHandler;
        this.syncType = syncType;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0:
                // String.concat throws NullPointerException if syncType is null, so callers must
                // pass a non-null type.
                return "Core_SyncHandler scheduleAppCloseSync() : Sync Type - ".concat(syncType);
            case 1:
                return "Core_SyncHandler scheduleBackgroundSync() : Scheduling background sync, type: ".concat(syncType);
            // Any kind other than 0 or 1 selects this prefix.
            default:
                return "Core_SyncHandler scheduleBackgroundSyncIfRequired() : SyncType: ".concat(syncType);
        }
    }
}
