package remoteconfig;

/**
 * The configuration the server sends; the defaults hold until it arrives.
 */
public final class RemoteConfig {
    public remotelog.RemoteLogConfig logConfig = new remotelog.RemoteLogConfig(3, false);
    public TrackingConfig trackingConfig = new TrackingConfig(true);
    /** The account is enabled (false: the account kill switch is on). */
    public volatile boolean isAppEnabled = true;
    public final ModuleStatus moduleStatus = new ModuleStatus();

    /** Which modules the server enables. */
    public static final class ModuleStatus {
        public volatile boolean isInAppEnabled = true;
    }

    /** A copy of config with another log config. */
    public static RemoteConfig withLogConfig(RemoteConfig config, remotelog.RemoteLogConfig logConfig) {
        RemoteConfig copy = new RemoteConfig(config.dataConfig);
        copy.logConfig = logConfig;
        copy.trackingConfig = config.trackingConfig;
        copy.isAppEnabled = config.isAppEnabled;
        copy.moduleStatus.isInAppEnabled = config.moduleStatus.isInAppEnabled;
        return copy;
    }

    public final DataConfig dataConfig;

    public RemoteConfig(DataConfig dataConfig) {
        this.dataConfig = dataConfig;
    }

    public RemoteConfig() {
        this(new DataConfig());
    }
}
