package errors;

/**
 * The server refused or failed the in-app meta request.
 */
public class MetaSyncException extends Exception {
    public MetaSyncException(String message) {
        super(message);
    }
}
