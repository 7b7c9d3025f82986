/*
 * Wraps NotificationUtils.hasPermission for one stored context as a no-argument function. The
 * permission is read each time invoke runs, not when the check is built.
 */
package push.helper;

import android.content.Context;

import core.utils.NotificationUtils;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Check: notifications may be posted on this device.
 */
public final class PermissionCheck extends Lambda implements Function0 {
    public final Context context;

    public PermissionCheck(int kind, Context context) {
        super(0);
        this.context = context;
    }

    @Override
    public Object invoke() {
        return NotificationUtils.hasPermission(context);
    }
}
