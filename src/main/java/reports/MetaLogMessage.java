/*
 * Lazy log texts for batch meta handling, picked by kind; the handler is kept, but invoke never
 * reads it.
 */
package reports;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Log text of batch meta.
 */
public final class MetaLogMessage extends Lambda implements Function0 {
    public final app.core.ops.PushNotificationHandler handler;
    public final int kind;

    public MetaLogMessage(app.core.ops.PushNotificationHandler handler, int kind) {
        super(0);
        this.handler = handler;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        // Kinds 0 to 2 have their own texts. Any other value, negatives included, falls through to
        // the bare updateBatchIfRequired prefix.
        switch (kind) {
            case 0:
                return "Core_BatchHelper getMeta() : ";
            case 1:
                return "Core_BatchHelper updateBatchIfRequired() : batch has its meta";
            case 2:
                return "Core_BatchHelper updateBatchIfRequired() : adding meta";
            default:
                return "Core_BatchHelper updateBatchIfRequired() : ";
        }
    }
}
