package notification;

/**
 * The display options of a push; autoDismissTime is in seconds, -1 when unset.
 */
public final class NotificationFlags {
    public boolean shouldTrackClick = true;
    public boolean isPersistent;
    public boolean isRichPush;
    public boolean skipStaleCleanup;
    public boolean showAsAlert;
    public String largeIconUrl = "";
    public long autoDismissTime = -1L;
}
