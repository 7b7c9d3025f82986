package errors;

/**
 * The area an error reported to the SDK belongs to.
 */
public enum ErrorCategory {
    PUSH
}
