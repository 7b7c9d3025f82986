package app.exception;

/**
 * A library the SDK needs for a feature is not in the app.
 */
public class MissingLibraryException extends Exception {
    public MissingLibraryException(String message) {
        super(message);
    }
}
