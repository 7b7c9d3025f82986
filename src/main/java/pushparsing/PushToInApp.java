package pushparsing;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The in-app campaign a push asked for, per app id, waiting for the in-app module to show it.
 */
public final class PushToInApp {
    public static final Map<String, String> received = new ConcurrentHashMap<>();

    private PushToInApp() {
    }
}
