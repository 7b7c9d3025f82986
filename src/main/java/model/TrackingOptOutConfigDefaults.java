package model;

/** The default tracking config: device attributes and screen names are tracked. */
public final class TrackingOptOutConfigDefaults {
    private TrackingOptOutConfigDefaults() {
    }

    public static TrackingOptOutConfig create() {
        return new TrackingOptOutConfig(true, new ScreenNameTrackingConfig(true));
    }
}
