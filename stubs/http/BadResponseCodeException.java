// Stand-in for ExoPlayer HttpDataSource.InvalidResponseCodeException.
package http;

/** An HTTP response with an error status. */
public final class BadResponseCodeException extends java.io.IOException {
    public final int responseCode;

    public BadResponseCodeException(int responseCode) {
        super("Response code: " + responseCode);
        this.responseCode = responseCode;
    }
}
