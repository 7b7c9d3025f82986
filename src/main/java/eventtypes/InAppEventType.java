package eventtypes;

/**
 * What happened to a campaign on screen.
 */
public enum InAppEventType {
    INAPP_SHOWN,
    INAPP_CLOSED
}
