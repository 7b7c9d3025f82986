package sdkconfig;

/**
 * The user's answer to the notification permission request.
 */
public enum PermissionStatus {
    GRANTED,
    DENIED,
    DISMISSED
}
