/*
 * Lazy log texts for payload validation and duplicate checks, chosen by kind when invoke runs.
 * Kinds 0 and 2 append the payload's campaign id, so they need a non-null payload. Kinds 1 and 3,
 * and any other kind such as 4, return fixed text.
 */
package pushbase;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Log text of payload checks.
 */
public final class PayloadLogMessage extends Lambda implements Function0 {
    public final app.core.ops.PushNotificationHandler handler;
    public final notification.NotificationPayload payload;
    public final int kind;

    public PayloadLogMessage(app.core.ops.PushNotificationHandler handler, notification.NotificationPayload payload, int kind) {
        super(0);
        this.handler = handler;
        this.payload = payload;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0:
                return "PushBase_Evaluator isValidPayload() : " + payload.campaignId;
            case 1:
                return "PushBase_Evaluator isValidPayload() : valid";
            case 2:
                return "PushBase_Evaluator isDuplicateNotification() : " + payload.campaignId;
            case 3:
                return "PushBase_Evaluator isDuplicateNotification() : campaign already shown";
            default:
                return "PushBase_Evaluator isDuplicateNotification() : new campaign";
        }
    }
}
