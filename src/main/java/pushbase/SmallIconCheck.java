/*
 * Lazy boolean check that the push config's small icon differs from -1. The config is read at each
 * invoke, and kind does not affect the result.
 */
package pushbase;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Check: the app configured a small icon for notifications.
 */
public final class SmallIconCheck extends Lambda implements Function0 {
    public final initialisation.InitConfig config;
    public final int kind;

    public SmallIconCheck(initialisation.InitConfig config, int kind) {
        super(0);
        this.config = config;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return config.pushConfig.style.smallIcon != -1;
    }
}
