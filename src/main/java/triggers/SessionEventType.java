package triggers;

/** Events of a test in-app session. */
public enum SessionEventType {
    NEW_SESSION_STARTED
}
