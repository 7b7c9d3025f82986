package requests;

/**
 * The instance a bridge request is about: its app id.
 */
public final class RequestInstanceMeta {
    public final String appId;

    public RequestInstanceMeta(String appId) {
        this.appId = appId;
    }
}
