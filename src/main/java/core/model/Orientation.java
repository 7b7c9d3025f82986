package core.model;

/**
 * Screen orientations a campaign supports.
 */
public enum Orientation {
    PORTRAIT,
    LANDSCAPE
}
