package remoteconfig;

/**
 * The server's tracking switches.
 */
public final class TrackingConfig {
    public static final String KEY_DEVICE_ATTRIBUTES = "device_attribute_tracking_enabled";

    public final boolean isDeviceAttributeTrackingEnabled;
    /** The payload and query keys also kept as a visit's traffic source. */
    public final java.util.Set<String> extraKeys = new java.util.LinkedHashSet<>();

    public TrackingConfig(boolean isDeviceAttributeTrackingEnabled) {
        this.isDeviceAttributeTrackingEnabled = isDeviceAttributeTrackingEnabled;
    }
}
