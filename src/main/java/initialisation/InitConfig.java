package initialisation;

/**
 * The configuration an SDK instance is started with.
 */
public final class InitConfig {
    public final String appId;

    public InitConfig(String appId) {
        this.appId = appId;
    }
}
