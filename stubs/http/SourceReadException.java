// Stand-in for ExoPlayer DataSourceException.
package http;

/** A data source error with a reason code. */
public class SourceReadException extends java.io.IOException {
    public static final int defaultReason = 2000;
    public final int reason;

    public SourceReadException(int reason) {
        this.reason = reason;
    }
}
