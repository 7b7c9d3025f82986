package lifecycle;

/**
 * A campaign's life on screen: shown, then dismissed.
 */
public enum LifecycleEvent {
    SHOWN,
    DISMISS
}
