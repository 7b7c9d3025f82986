/*
 * Log text for a data sync, built only when invoked. Kind 2 gives the syncing message, and every
 * other kind gives only the Core_DataDispatcher tag.
 */
package datasync;

import kotlin.jvm.functions.Function0;

import runtime.BaseLambda;

/**
 * Log texts of a data sync.
 */
public final class SyncMessage extends BaseLambda implements Function0 {
    public final DataDispatcher owner;
    public final int kind;

    public SyncMessage(DataDispatcher owner, int kind) {
        super(0);
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 2:
                return "Core_DataDispatcher syncData() : syncing data";
            default:
                return "Core_DataDispatcher";
        }
    }
}
