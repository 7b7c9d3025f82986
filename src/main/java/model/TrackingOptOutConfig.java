/*
 * Immutable pair of the device-attribute tracking flag and the nested screen-name setting, both
 * set once at construction.
 */
package model;

/** What the SDK may not track; app.config.ConfigSerializer serializes it. */
public final class TrackingOptOutConfig {
    public static final Companion Companion = new Companion();

    public final boolean isDeviceAttributeTrackingEnabled;
    /**
     * The nested config carries its own isEnabled, so screen-name tracking is switched apart from
     * device-attribute tracking.
     */
    public final ScreenNameTrackingConfig screenNameTrackingConfig;

    public TrackingOptOutConfig(boolean isDeviceAttributeTrackingEnabled, ScreenNameTrackingConfig screenNameTrackingConfig) {
        this.isDeviceAttributeTrackingEnabled = isDeviceAttributeTrackingEnabled;
        this.screenNameTrackingConfig = screenNameTrackingConfig;
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
