package templates;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Check: the payload needs no rich template (no template module is in this app).
 */
public final class TemplateCheck extends Lambda implements Function0 {
    public final int kind;
    public final notification.NotificationPayload payload;

    public TemplateCheck(int kind, notification.NotificationPayload payload) {
        super(0);
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public Object invoke() {
        return !payload.flags.isRichPush;
    }
}
