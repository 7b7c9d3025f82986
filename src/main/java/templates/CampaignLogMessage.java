/*
 * Supplies the click handler's log line with the campaign id, built only when the logger calls
 * invoke.
 */
package templates;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Log text: the clicked campaign id.
 */
public final class CampaignLogMessage extends Lambda implements Function0 {
    public final app.core.ops.PushNotificationHandler handler;
    public final notification.NotificationPayload payload;
    public final String campaignId;
    public final int kind;

    public CampaignLogMessage(app.core.ops.PushNotificationHandler handler, notification.NotificationPayload payload, String campaignId, int kind) {
        super(0);
        this.handler = handler;
        this.payload = payload;
        this.campaignId = campaignId;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        // The text depends only on campaignId; through string concatenation a null id prints as
        // "null".
        return "PushBase_PushClickHandler onNotificationClicked() : campaign id: " + campaignId;
    }
}
