// Stand-in for ExoPlayer LoadErrorHandlingPolicy.LoadErrorInfo.
package loaderror;

/** A load error and how many times it happened. */
public final class ConditionData {
    public final Object exception;
    public final int errorCount;

    public ConditionData(Object exception, int errorCount) {
        this.exception = exception;
        this.errorCount = errorCount;
    }
}
