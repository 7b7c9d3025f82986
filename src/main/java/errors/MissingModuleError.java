package errors;

/**
 * A feature is configured whose module is not in the app.
 */
public final class MissingModuleError extends RuntimeException {
    public MissingModuleError(String message) {
        super(message);
    }
}
