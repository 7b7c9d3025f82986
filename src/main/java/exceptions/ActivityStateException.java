package exceptions;

/**
 * No usable current activity.
 */
public class ActivityStateException extends RuntimeException {
    public ActivityStateException(String message) {
        super(message);
    }
}
