package sdkconfig;

/**
 * Whether a feature is on.
 */
public enum FeatureStatus {
    ENABLED,
    DISABLED
}
