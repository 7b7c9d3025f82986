package inapp.model;

/**
 * The two kinds of nodes a native in-app is built from.
 */
public enum ViewType {
    CONTAINER,
    WIDGET
}
