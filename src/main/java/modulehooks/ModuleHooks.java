/*
 * Broadcasts logout phases to each registered LogoutHook: onLogoutStart passes isComplete false
 * and onLogoutComplete passes true, which is how a hook tells the two phases apart.
 */
package modulehooks;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import model.SdkInstance;

/**
 * Tells the SDK's modules of a logout (start, then completion).
 */
public final class ModuleHooks {
    /** A module told of logouts. */
    public interface LogoutHook {
        void onLogout(SdkInstance sdkInstance, boolean isForced, boolean isComplete);
    }

    /**
     * Copy-on-write lets hooks be added while a broadcast is running; each loop walks the snapshot
     * taken when it began.
     */
    public static final List<LogoutHook> hooks = new CopyOnWriteArrayList<>();

    private ModuleHooks() {
    }

    public static void onLogoutStart(SdkInstance sdkInstance, boolean isForced) {
        for (LogoutHook hook : hooks) {
            hook.onLogout(sdkInstance, isForced, false);
        }
    }

    public static void onLogoutComplete(SdkInstance sdkInstance, boolean isForced) {
        for (LogoutHook hook : hooks) {
            hook.onLogout(sdkInstance, isForced, true);
        }
    }
}
