package inapp.response;

/**
 * A failed request: HTTP status and the server's text.
 */
public final class RequestError {
    public final int status;
    public final String message;

    public RequestError(int status, String message) {
        this.status = status;
        this.message = message;
    }

    @Override
    public String toString() {
        return "RequestError(status=" + status + ", message=" + message + ")";
    }
}
