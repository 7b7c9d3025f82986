package inapp.alignment;

/**
 * Where a native in-app container sits on the screen.
 */
public enum ViewAlignment {
    NONE,
    CENTER,
    TOP,
    BOTTOM,
    LEFT,
    RIGHT
}
