package features;

/**
 * A feature loaded at start.
 */
public enum FeatureType {
    REMOTE_CONFIG,
    SDK_DEBUGGER
}
