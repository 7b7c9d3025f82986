package app.tasks2;

/**
 * Runs before channel creation; nothing is needed on this platform level.
 */
public final class ChannelHelper {
    private ChannelHelper() {
    }

    public static void prepare() {
    }
}
