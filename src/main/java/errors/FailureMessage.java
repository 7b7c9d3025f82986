package errors;

/**
 * The reason given when a guard check fails.
 */
public final class FailureMessage {
    public final String message;

    public FailureMessage(String message) {
        this.message = message;
    }
}
