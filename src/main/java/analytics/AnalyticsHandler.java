package analytics;

import model.SdkInstance;

/**
 * The session state of one SDK instance (the current visit and its source).
 */
public final class AnalyticsHandler {
    public final SdkInstance sdkInstance;
    public volatile Object state;
    public volatile Object source;

    public AnalyticsHandler(SdkInstance sdkInstance) {
        this.sdkInstance = sdkInstance;
    }

    /** The user logged out: the current session ends. */
    public void onLogout() {
        state = null;
    }

    /** A traffic source arrived for the current visit. */
    public void onSourceReceived(source.TrafficSource trafficSource) {
        source = trafficSource;
    }

    public void updateState(Object newState, Object newSource) {
        state = newState;
        source = newSource;
    }
}
