package core.push;

import android.content.Context;


import java.util.Iterator;
import java.util.ServiceLoader;

import model.SdkInstance;

/**
 * The core's link to the push modules: b is the push handler and c the token provider, each set
 * when the app carries that module (found as a service, or set by the module), else null.
 */
public final class PushManager {
    public static final PushManager a = new PushManager();
    public static volatile PushBaseHandler b = first(PushBaseHandler.class);
    public static volatile FcmHandler c = first(FcmHandler.class);

    private PushManager() {
    }

    /** The push side of an environment change: the push module clears its data. */
    public static void a(Context context, SdkInstance instance) {
        PushBaseHandler handler = b;
        if (handler != null) {
            handler.clearData(context, instance);
        }
    }

    private static <T> T first(Class<T> type) {
        Iterator<T> found = ServiceLoader.load(type).iterator();
        return found.hasNext() ? found.next() : null;
    }
}
