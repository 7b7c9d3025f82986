package state;

/**
 * Whether the SDK is enabled.
 */
public enum SdkState {
    ENABLED,
    DISABLED
}
