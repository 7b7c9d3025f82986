package identity;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import logger.Executors2;

import model.SdkInstance;

/**
 * Tells the registered listeners that an instance's user identities were set or changed.
 */
public final class IdentityNotifier {

    /** Called with the current identities and the ones they replaced (null when first set). */
    public interface Listener {
        void onIdentitiesChanged(SdkInstance sdkInstance, Map current, Map previous);
    }

    public static final Set<Listener> listeners = new CopyOnWriteArraySet<>();

    private IdentityNotifier() {
    }

    public static void onIdentifiersSet(SdkInstance sdkInstance, Map identifiers) {
        notifyListeners(sdkInstance, identifiers, null);
    }

    public static void onIdentifiersUpdated(SdkInstance sdkInstance, Map current, Map previous) {
        notifyListeners(sdkInstance, current, previous);
    }

    private static void notifyListeners(SdkInstance sdkInstance, Map current, Map previous) {
        for (Listener listener : listeners) {
            try {
                listener.onIdentitiesChanged(sdkInstance, current, previous);
            } catch (Throwable t) {
                Executors2.log(sdkInstance.logger, 1, t, null, () -> "Core_IdentityNotifier notifyListeners() : ", 4);
            }
        }
    }
}
