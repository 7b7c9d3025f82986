package inapp;

import java.util.ArrayList;

import functions.Producer;
import runtime.BaseLambda;
import app.inapp2.InAppSyncManager;

/**
 * Log message chosen by kind, 0 through 10; any other kind gives the bare triggerPendingSync
 * message.
 */
public final class MetaSyncLog extends BaseLambda implements Producer {
    public final int kind;
    public final InAppSyncManager metaSync;

    public MetaSyncLog(InAppSyncManager metaSync, int kind) {
        super(0);
        this.kind = kind;
        this.metaSync = metaSync;
    }

    @Override
    public final Object invoke() {
        InAppSyncManager metaSync = this.metaSync;
        switch (this.kind) {
            case 0:
                // getClass() is called only so that a null metaSync fails here, as it does for the
                // kinds that read its fields.
                metaSync.getClass();
                return "InApp_8.8.1_MetaSyncManager fetchUserIdentitiesAndSyncMeta():";
            case 1:
                // Prints attributes and userId through their toString.
                return "InApp_8.8.1_MetaSyncManager fetchUserIdentitiesAndSyncMeta(): user identity: " + metaSync.attributes
                        + ", uid: " + metaSync.userId;
            case 2:
                metaSync.getClass();
                return "InApp_8.8.1_MetaSyncManager isServerSyncRequired(): ";
            case 3:
                metaSync.getClass();
                return "InApp_8.8.1_MetaSyncManager resetMetaSyncStatus() : Reset InApp Meta sync status";
            case 4:
                metaSync.getClass();
                return "InApp_8.8.1_MetaSyncManager syncMeta(): Sync already in progress, adding to pendingImmediateSyncs";
            case 5:
                // pendingOperations must be an ArrayList; any other list type throws
                // ClassCastException when this message is built.
                return "InApp_8.8.1_MetaSyncManager syncMeta(): pendingImmediateSyncs: " + ((ArrayList) metaSync.pendingOperations).size();
            case 6:
                metaSync.getClass();
                return "InApp_8.8.1_MetaSyncManager syncMeta() : will try syncing meta";
            case 7:
                metaSync.getClass();
                return "InApp_8.8.1_MetaSyncManager syncMeta() : Meta Sync API Failed";
            case 8:
                metaSync.getClass();
                return "InApp_8.8.1_MetaSyncManager syncMeta() : Account or SDK Disabled.";
            case 9:
                metaSync.getClass();
                return "InApp_8.8.1_MetaSyncManager syncMeta() : ";
            case 10:
                return "InApp_8.8.1_MetaSyncManager triggerPendingSync(): pendingImmediateSyncs: " + ((ArrayList) metaSync.pendingOperations).size();
            default:
                metaSync.getClass();
                return "InApp_8.8.1_MetaSyncManager triggerPendingSync(): ";
        }
    }
}
