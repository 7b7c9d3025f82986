/*
 * A Throwable that carries a code, a message and a detail string, and whose getMessage returns the
 * stored message field.
 */
package webview.callbacks;

public final class ErrorWithDetails extends Throwable {
    public final String code;
    public final String message;
    public final String detail;

    public ErrorWithDetails(String code, String message, String detail) {
        this.code = code;
        this.message = message;
        this.detail = detail;
    }

    @Override
    public final String getMessage() {
        return this.message;
    }
}
