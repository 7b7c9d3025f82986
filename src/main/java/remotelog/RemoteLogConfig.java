package remotelog;

/**
 * The server's log settings: the level and whether logging is on.
 */
public final class RemoteLogConfig {
    public final int level;
    public final boolean isEnabled;

    public RemoteLogConfig(int level, boolean isEnabled) {
        this.level = level;
        this.isEnabled = isEnabled;
    }
}
