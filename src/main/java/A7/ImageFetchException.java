package A7;

/**
 * A native campaign's image could not be fetched.
 */
public final class ImageFetchException extends Exception {
    public ImageFetchException(String message) {
        super(message);
    }
}
