package logconfig;

/**
 * The app's log settings: the level and whether logging is on.
 */
public final class LogConfig {
    public final int level;
    public final boolean isEnabled;

    public LogConfig(int level, boolean isEnabled) {
        this.level = level;
        this.isEnabled = isEnabled;
    }
}
