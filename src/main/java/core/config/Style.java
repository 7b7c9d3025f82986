package core.config;

/**
 * How the app's notifications look: small and large icon (drawable ids), colour (a colour
 * resource id), -1 when unset; whether large icons show and high-priority channels are used.
 */
public final class Style {
    public int smallIcon = -1;
    public int largeIcon = -1;
    public int notificationColor = -1;
    public boolean isLargeIconDisplayEnabled = true;
    public boolean isHighPriorityEnabled;
}
