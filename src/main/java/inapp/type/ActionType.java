package inapp.type;

/**
 * The in-app click events the plugin passes on to its host.
 */
public enum ActionType {
    INAPP_NAVIGATION,
    INAPP_CUSTOM_ACTION
}
