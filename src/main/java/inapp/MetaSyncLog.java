/*
 * Builds log lines for the meta sync manager on invoke(): kind picks one of twelve texts, 0 to 10
 * plus a default for any other value. Most kinds use only fixed text; kinds 1, 5 and 10 also read
 * the manager's fields.
 */
package inapp;

import java.util.ArrayList;

import functions.Producer;
import runtime.BaseLambda;
import app.inapp2.InAppSyncManager;

public final class MetaSyncLog extends BaseLambda implements Producer {
    public final int kind;
    public final InAppSyncManager metaSync;

    public MetaSyncLog(InAppSyncManager inAppSyncManager, int i) {
        super(0);
        this.kind = i;
        this.metaSync = inAppSyncManager;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        InAppSyncManager inAppSyncManager = this.metaSync;
        switch (i) {
            case 0:
                // The discarded getClass() call makes a null manager fail here with
                // NullPointerException even though no field is read; the same holds for the other
                // fixed-text kinds.
                inAppSyncManager.getClass();
                return "InApp_8.8.1_MetaSyncManager fetchUserIdentitiesAndSyncMeta():";
            case 1:
                // Shows the manager's attributes and userId through string concatenation, so a
                // null field prints as "null".
                return "InApp_8.8.1_MetaSyncManager fetchUserIdentitiesAndSyncMeta(): user identity: " + inAppSyncManager.attributes
                        + ", uid: " + inAppSyncManager.userId;
            case 2:
                inAppSyncManager.getClass();
                return "InApp_8.8.1_MetaSyncManager isServerSyncRequired(): ";
            case 3:
                inAppSyncManager.getClass();
                return "InApp_8.8.1_MetaSyncManager resetMetaSyncStatus() : Reset InApp Meta sync status";
            case 4:
                inAppSyncManager.getClass();
                return "InApp_8.8.1_MetaSyncManager syncMeta(): Sync already in progress, adding to pendingImmediateSyncs";
            case 5:
                // Requires pendingOperations to be an ArrayList at runtime, otherwise the cast
                // throws ClassCastException; a list of two gives "pendingImmediateSyncs: 2".
                return "InApp_8.8.1_MetaSyncManager syncMeta(): pendingImmediateSyncs: " + ((ArrayList) inAppSyncManager.pendingOperations).size();
            case 6:
                inAppSyncManager.getClass();
                return "InApp_8.8.1_MetaSyncManager syncMeta() : will try syncing meta";
            case 7:
                inAppSyncManager.getClass();
                return "InApp_8.8.1_MetaSyncManager syncMeta() : Meta Sync API Failed";
            case 8:
                inAppSyncManager.getClass();
                return "InApp_8.8.1_MetaSyncManager syncMeta() : Account or SDK Disabled.";
            case 9:
                inAppSyncManager.getClass();
                return "InApp_8.8.1_MetaSyncManager syncMeta() : ";
            case 10:
                return "InApp_8.8.1_MetaSyncManager triggerPendingSync(): pendingImmediateSyncs: " + ((ArrayList) inAppSyncManager.pendingOperations).size();
            default:
                inAppSyncManager.getClass();
                return "InApp_8.8.1_MetaSyncManager triggerPendingSync(): ";
        }
    }
}
