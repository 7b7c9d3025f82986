/*
 * Lazy log prefix for click logging. invoke returns one fixed string whatever kind or helper the
 * object holds.
 */
package pushbase;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Log text of click logging.
 */
public final class PushHelperLogMessage extends Lambda implements Function0 {
    public final int kind;
    public final push.helper.PushHelper helper;

    public PushHelperLogMessage(int kind, push.helper.PushHelper helper) {
        super(0);
        this.kind = kind;
        this.helper = helper;
    }

    @Override
    public Object invoke() {
        return "PushBase_PushHelper logNotificationClick() : ";
    }
}
