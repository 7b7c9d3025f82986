/*
 * Lazy log text of a clicked campaign, built at invoke from the payload's campaign id. Kind 0 puts
 * "campaign " before the id and any other kind puts "flags of ", so id c1 with kind 1 ends in ":
 * flags of c1".
 */
package pushclick;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Log text of a clicked payload.
 */
public final class PayloadClickLogMessage extends Lambda implements Function0 {
    public final app.core.ops.PushNotificationHandler handler;
    public final notification.NotificationPayload payload;
    public final int kind;

    public PayloadClickLogMessage(app.core.ops.PushNotificationHandler handler, notification.NotificationPayload payload, int kind) {
        super(0);
        this.handler = handler;
        this.payload = payload;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return "PushBase_PushClickHandler onNotificationClicked() : " + (kind == 0 ? "campaign " : "flags of ") + payload.campaignId;
    }
}
