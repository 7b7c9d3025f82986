package inapp.exceptions;

/**
 * A campaign view could not be built.
 */
public class ViewCreationException extends Exception {
    public ViewCreationException(String message) {
        super(message);
    }
}
