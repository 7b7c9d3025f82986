package app.core.ops;

/**
 * Whether the push module of one SDK instance is enabled and may track (the compliance toggles).
 */
public final class PushModuleState {
    public final Config config = new Config();

    public void setPushEnabled(boolean enabled) {
        config.isEnabled = enabled;
    }

    public void setPushTracking(boolean enabled) {
        config.isTrackingEnabled = enabled;
    }

    /** The toggles themselves. */
    public static final class Config {
        public volatile boolean isEnabled = true;
        public volatile boolean isTrackingEnabled = true;
    }
}
