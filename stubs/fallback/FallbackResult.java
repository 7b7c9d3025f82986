// Stand-in for ExoPlayer LoadErrorHandlingPolicy.FallbackSelection.
package fallback;

/** A fallback chosen after a load error: exclusion time and type. */
public final class FallbackResult {
    public final long exclusionDurationMs;
    public final int type;

    public FallbackResult(long exclusionDurationMs, int type) {
        this.exclusionDurationMs = exclusionDurationMs;
        this.type = type;
    }
}
