package plugin;

/**
 * The cross-platform plugin's listener for the notification-permission result, named by its log
 * texts.
 */
public final class PluginNotificationPermissionResultListener {
}
