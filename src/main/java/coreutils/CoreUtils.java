package coreutils;

/**
 * The core utilities under another name.
 */
public final class CoreUtils extends core.utils.NotificationUtils {
    private CoreUtils() {
    }
}
