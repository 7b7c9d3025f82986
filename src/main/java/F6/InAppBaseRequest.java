package F6;

/**
 * An in-app API request's base data: the platform it is sent from.
 */
public final class InAppBaseRequest {
    public final i7.PlatformInfo platformInfo;

    public InAppBaseRequest(i7.PlatformInfo platformInfo) {
        this.platformInfo = platformInfo;
    }
}
