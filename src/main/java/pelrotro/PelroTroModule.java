package pelrotro;

import android.content.Context;

import app.pelrotro.PelroTroNotFoundMessage;

import core.push.PushAmpHandler;

import java.util.Iterator;
import java.util.ServiceLoader;

import logger.Executors2;

import model.SdkInstance;

/**
 * The core's link to the optional push-amp module: handler is the module's handler when the app
 * carries one (found as a service), else null.
 */
public final class PelroTroModule {
    public static volatile PushAmpHandler handler = loadHandler();

    private PelroTroModule() {
    }

    public static void onEnvironmentChanged(Context context, SdkInstance instance) {
        PushAmpHandler module = handler;
        if (module != null) {
            module.clearData(context, instance);
        }
    }

    private static PushAmpHandler loadHandler() {
        Iterator<PushAmpHandler> found = ServiceLoader.load(PushAmpHandler.class).iterator();
        if (found.hasNext()) {
            return found.next();
        }
        Executors2.log(3, null, null, PelroTroNotFoundMessage.INSTANCE, 6);
        return null;
    }
}
