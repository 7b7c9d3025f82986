package tokens;

/**
 * The outcome of a push-token sync for one app id.
 */
public final class TokenResult {
    public final String appId;
    public final boolean isSuccess;

    public TokenResult(String appId, boolean isSuccess) {
        this.appId = appId;
        this.isSuccess = isSuccess;
    }
}
