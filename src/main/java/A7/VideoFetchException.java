package A7;

/**
 * A native campaign's video could not be fetched.
 */
public final class VideoFetchException extends Exception {
    public VideoFetchException(String message) {
        super(message);
    }
}
