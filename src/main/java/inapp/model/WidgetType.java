package inapp.model;

/**
 * The widgets a native in-app can hold.
 */
public enum WidgetType {
    TEXT,
    IMAGE,
    BUTTON,
    RATING,
    FEEDBACK_TEXT,
    CUSTOM_RATING,
    CLOSE_BUTTON,
    VIDEO
}
