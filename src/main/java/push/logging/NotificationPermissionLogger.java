/*
 * Lazy log text for a notification-permission update that joins the two flags given at
 * construction only when invoke runs. For example, true and false give "... isFromSettings: true,
 * isTrackInteraction: false".
 */
package push.logging;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/** Lazy log text of the notification-permission state tracking and its flags. */
public final class NotificationPermissionLogger extends Lambda implements Function0 {
    public final boolean isFromSettings;
    public final boolean isTrackInteraction;

    public NotificationPermissionLogger(boolean isFromSettings, boolean isTrackInteraction) {
        super(0);
        this.isFromSettings = isFromSettings;
        this.isTrackInteraction = isTrackInteraction;
    }

    @Override
    public Object invoke() {
        return "PushBase_PermissionHandler updateNotificationPermissionState() : isFromSettings: " + isFromSettings
                + ", isTrackInteraction: " + isTrackInteraction;
    }
}
