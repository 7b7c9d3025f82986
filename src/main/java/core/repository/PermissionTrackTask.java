package core.repository;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/** Lazy log text of a failed write of the notification-permission tracked time. */
public final class PermissionTrackTask extends Lambda implements Function0 {
    public final Object storage;
    public final int kind;

    public PermissionTrackTask(Object storage, int kind) {
        super(0);
        this.storage = storage;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return "Core_SharedPrefState putLong() : notification_permission_tracked_time";
    }
}
