package inapp;

import model.SdkInstance;

/**
 * The server's in-app switch for an app, as the instance's remote config holds it (on until the server blocks it).
 */
public final class InAppRemoteConfig {
    public final SdkInstance sdkInstance;

    public InAppRemoteConfig(SdkInstance sdkInstance) {
        this.sdkInstance = sdkInstance;
    }

    public boolean isEnabled() {
        return sdkInstance.remoteConfig.moduleStatus.isInAppEnabled;
    }
}
