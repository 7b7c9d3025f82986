/*
 * Lazy log texts for click handling, payload receipt and action handling, chosen by kind when
 * invoke runs. Kinds 0 and 2 return the same onNotificationClicked prefix, and 1 says click
 * tracking is off. Kind 3 gives the payload-received prefix, and any other kind gives the
 * handleNotificationActions prefix.
 */
package pushclick;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Log text of notification clicks (0-2), payload received (3) and actions (4).
 */
public final class ClickLogMessage extends Lambda implements Function0 {
    public final app.core.ops.PushNotificationHandler handler;
    public final int kind;

    public ClickLogMessage(app.core.ops.PushNotificationHandler handler, int kind) {
        super(0);
        this.handler = handler;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0:
                return "PushBase_PushClickHandler onNotificationClicked() : ";
            case 1:
                return "PushBase_PushClickHandler onNotificationClicked() : click tracking is off for this campaign";
            case 2:
                return "PushBase_PushClickHandler onNotificationClicked() : ";
            case 3:
                return "PushBase_PushHandler notifyPayloadReceived() : ";
            default:
                return "PushBase_PushClickHandler handleNotificationActions() : ";
        }
    }
}
