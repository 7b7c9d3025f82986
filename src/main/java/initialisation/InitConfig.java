package initialisation;

/**
 * The configuration an SDK instance is started with.
 */
public final class InitConfig {
    public final String appId;
    public final core.config.PushConfig pushConfig = new core.config.PushConfig();
    public final StorageSecurityConfig storageSecurityConfig = new StorageSecurityConfig();
    public logconfig.NetworkConfig networkConfig = new logconfig.NetworkConfig();
    public volatile logconfig.LogConfig logConfig = new logconfig.LogConfig(3, false);
    public sdkconfig.IntegrationPartner integrationPartner;
    public final EnvironmentConfig environmentConfig = new EnvironmentConfig();
    public final UserIdentityConfig userIdentity = new UserIdentityConfig();
    /** The address of the app's data server (the in-app API); set from R.string.sdk_server_url. */
    public volatile String serverUrl;

    public InitConfig(String appId) {
        this.appId = appId;
    }
}
