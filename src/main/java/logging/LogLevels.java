package logging;

import java.util.HashMap;
import java.util.Map;

/** The name of each log level as sent in remote logs. */
public final class LogLevels {
    public static final Map<Integer, String> NAMES = new HashMap<>();

    static {
        NAMES.put(0, "no_log");
        NAMES.put(1, "error");
        NAMES.put(2, "warn");
        NAMES.put(3, "info");
        NAMES.put(4, "debug");
        NAMES.put(5, "verbose");
    }

    private LogLevels() {
    }
}
