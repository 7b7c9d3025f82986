/*
 * Log text for DataDispatcher, built only when the logger invokes it. Kind 13 gives the flush
 * message, and any other kind gives the bare tag, whatever the owner.
 */
package datasync;

import kotlin.jvm.functions.Function0;

import runtime.BaseLambda;

/**
 * Log texts of DataDispatcher.
 */
public final class DispatchMessage extends BaseLambda implements Function0 {
    public final DataDispatcher owner;
    public final int kind;

    public DispatchMessage(DataDispatcher owner, int kind) {
        super(0);
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 13:
                return "Core_DataDispatcher flush() : sending the pending data";
            default:
                return "Core_DataDispatcher";
        }
    }
}
