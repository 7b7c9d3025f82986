package analytics;

import app.dispatch.SessionLogSupplier;
import app.dispatch.SourceLogSupplier;

import java.util.Objects;
import java.util.UUID;

import logger.Executors2;

import model.SdkInstance;

import source.TrafficSource;

/**
 * The session state of one SDK instance (the current visit, by its id, and its source).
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

    /** A traffic source arrived for the current visit: with none yet, or another source, a new session starts. */
    public void onSourceReceived(TrafficSource trafficSource) {
        Executors2.log(sdkInstance.logger, 0, null, null, new SourceLogSupplier(this, trafficSource, 1), 7);
        if (state != null && Objects.equals(source, trafficSource)) {
            return;
        }
        Executors2.log(sdkInstance.logger, 0, null, null, new SessionLogSupplier(this, state == null ? 7 : 13), 7);
        updateState(UUID.randomUUID().toString(), trafficSource);
        Executors2.log(sdkInstance.logger, 0, null, null, new SessionLogSupplier(this, 2), 7);
    }

    public void updateState(Object newState, Object newSource) {
        state = newState;
        source = newSource;
    }
}
