/*
 * Lazy log text that appends the enabled flag given at construction when invoke runs. kind is
 * stored, but every kind yields the same text.
 */
package push.logging;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/** Lazy log text of whether notifications are enabled. */
public final class PushOptInLogger extends Lambda implements Function0 {
    public final int kind;
    public final boolean enabled;

    public PushOptInLogger(int kind, boolean enabled) {
        super(0);
        this.kind = kind;
        this.enabled = enabled;
    }

    @Override
    public Object invoke() {
        return "PushBase_PermissionHandler updateNotificationPermissionState() : notifications enabled: " + enabled;
    }
}
