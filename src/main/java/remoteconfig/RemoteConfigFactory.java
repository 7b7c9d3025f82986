package remoteconfig;

/** The remote configuration used until one is loaded. */
public final class RemoteConfigFactory {
    private RemoteConfigFactory() {
    }

    public static RemoteConfig defaultConfig() {
        return new RemoteConfig();
    }
}
