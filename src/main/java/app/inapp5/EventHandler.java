package app.inapp5;

import model.SdkInstance;

/**
 * The SDK's event tracker of one instance (Core_EventHandler).
 */
public final class EventHandler {
    public final SdkInstance sdkInstance;

    public EventHandler(SdkInstance sdkInstance) {
        this.sdkInstance = sdkInstance;
    }
}
