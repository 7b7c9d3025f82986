package F6;

/**
 * A network request of the SDK: its URL and the request data it carries.
 */
public final class NetworkRequest {
    public final String url;
    public final Object requestData;

    public NetworkRequest(String url, Object requestData) {
        this.url = url;
        this.requestData = requestData;
    }
}
