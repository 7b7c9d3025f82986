package globals;

/**
 * The app's state at start: first run, a new version, or unchanged.
 */
public enum AppState {
    INSTALL,
    UPDATE,
    NONE
}
