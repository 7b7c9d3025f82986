package inappmodule;

import android.content.Context;

import java.util.Iterator;
import java.util.ServiceLoader;

import model.SdkInstance;

/**
 * The core's link to the optional in-app module: handler is the module's handler when the app
 * carries one (found as a service), else null.
 */
public final class InAppModule {
    public static volatile InAppHandler handler = load();

    private InAppModule() {
    }

    public static void onEnvironmentChanged(Context context, SdkInstance instance) {
        InAppHandler module = handler;
        if (module != null) {
            module.onEnvironmentChanged(context, instance);
        }
    }

    public static void onSdkDisabled(Context context) {
        InAppHandler module = handler;
        if (module != null) {
            module.onSdkDisabled(context);
        }
    }

    private static InAppHandler load() {
        Iterator<InAppHandler> found = ServiceLoader.load(InAppHandler.class).iterator();
        return found.hasNext() ? found.next() : null;
    }
}
