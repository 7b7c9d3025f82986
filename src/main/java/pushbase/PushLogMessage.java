/*
 * Lazy log texts for the push checks, picked by kind in invoke. Kind 0 gives the request prefix, 1
 * the missing campaign id, title or message text, and 2 the missing small icon text. Any other
 * kind gives the template-support prefix.
 */
package pushbase;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Log text of the push checks.
 */
public final class PushLogMessage extends Lambda implements Function0 {
    public final app.core.ops.PushNotificationHandler handler;
    public final int kind;

    public PushLogMessage(app.core.ops.PushNotificationHandler handler, int kind) {
        super(0);
        this.handler = handler;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0:
                return "PushBase_Evaluator isRequestAllowed() : ";
            case 1:
                return "PushBase_Evaluator isValidPayload() : campaign id, title or message is missing";
            case 2:
                return "PushBase_Evaluator isValidPayload() : small icon is missing";
            default:
                return "PushBase_Evaluator checkTemplateSupport() : ";
        }
    }
}
