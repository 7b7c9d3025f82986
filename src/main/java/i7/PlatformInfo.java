package i7;

/**
 * The platform the app runs on as the in-app API reports it: its OS type ("ANDROID", or
 * null when not known).
 */
public final class PlatformInfo {
    public final String osType;

    public PlatformInfo(String osType) {
        this.osType = osType;
    }
}
