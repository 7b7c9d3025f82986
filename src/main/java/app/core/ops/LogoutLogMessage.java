/*
 * Returns the logout handler's log texts: invoke picks one fixed text by kind, and the stored
 * handler plays no part in choosing it.
 */
package app.core.ops;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Log text of logout.
 */
public final class LogoutLogMessage extends Lambda implements Function0 {
    public final PushNotificationHandler handler;
    public final int kind;

    public LogoutLogMessage(PushNotificationHandler handler, int kind) {
        // The arity 0 passed to Lambda matches Function0's invoke, which takes no arguments.
        super(0);
        this.handler = handler;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        // Kinds 0, 1, 2 and 4 each have their own text; kind 3 and any other kind fall to the
        // trackLogoutEvent prefix.
        switch (kind) {
            case 0:
                return "Core_LogoutHandler handleLogout() : Started logout process";
            case 1:
                return "Core_LogoutHandler handleLogout() : Logout process completed.";
            case 2:
                return "Core_LogoutHandler handleLogout() : ";
            case 4:
                return "Core_LogoutHandler trackLogoutEvent() : SDK disabled.";
            default:
                return "Core_LogoutHandler trackLogoutEvent() : ";
        }
    }
}
