package components;

import model.SdkInstance;

/**
 * The in-app side that notifies the app's event listener, for one instance.
 */
public final class ActionHandler {
    public final Object sdkInstance;

    public ActionHandler(SdkInstance sdkInstance) {
        this.sdkInstance = sdkInstance;
    }
}
