package inapp;

/**
 * The server's in-app switch for an app (on until the server turns it off).
 */
public final class InAppRemoteConfig {
    public volatile boolean enabled = true;

    public boolean isEnabled() {
        return enabled;
    }
}
