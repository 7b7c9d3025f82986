package errors;

/**
 * A library the SDK needs is missing.
 */
public final class ErrorMessage extends Exception {
    public ErrorMessage(String message) {
        super(message);
    }
}
