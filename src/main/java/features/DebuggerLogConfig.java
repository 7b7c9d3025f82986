package features;

/**
 * A time-limited log level set from the SDK debugger; expiryTime -1 means none is set.
 */
public final class DebuggerLogConfig {
    public final int logLevel;
    public final long expiryTime;
    public final boolean isEnabled;

    public DebuggerLogConfig(int logLevel, long expiryTime, boolean isEnabled) {
        this.logLevel = logLevel;
        this.expiryTime = expiryTime;
        this.isEnabled = isEnabled;
    }
}
