// Stand-in for ExoPlayer LoadErrorHandlingPolicy.FallbackOptions.
package loader;

/** The fallbacks available for a load (bit per type). */
public final class FallbackChoices {
    public final int available;

    public FallbackChoices(int available) {
        this.available = available;
    }

    public boolean isAvailable(int type) {
        return (available & (1 << type)) != 0;
    }
}
