package sdk;

/**
 * Whether the SDK is on for an instance.
 */
public final class SdkStatus {
    public final boolean isEnabled;

    public SdkStatus(boolean isEnabled) {
        this.isEnabled = isEnabled;
    }
}
