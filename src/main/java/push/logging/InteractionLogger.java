package push.logging;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/** Lazy log text before the interaction-data sync after a permission change. */
public final class InteractionLogger extends Lambda implements Function0 {
    public static final InteractionLogger INSTANCE = new InteractionLogger();

    private InteractionLogger() {
        super(0);
    }

    @Override
    public Object invoke() {
        return "PushBase_PermissionHandler updateNotificationPermissionState() : Syncing interaction data";
    }
}
