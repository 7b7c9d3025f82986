package events;

/** The kind of a user attribute sent by the plugin. */
public enum AttributeType {
    GENERAL,
    DATE_TIME,
    LOCATION
}
