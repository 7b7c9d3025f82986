package errors;

/**
 * Network calls are off: the account or the SDK is disabled.
 */
public class NetworkException extends Exception {
    public NetworkException(String message) {
        super(message);
    }
}
