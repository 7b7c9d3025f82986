package core.config;

/**
 * The app's push settings.
 */
public final class PushConfig {
    public final Style style = new Style();
    /** Push turned off for this app: tokens are not saved. */
    public boolean optedOut;
}
