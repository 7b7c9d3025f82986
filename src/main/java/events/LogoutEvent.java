package events;

/**
 * A logout, told to the app's logout listeners.
 */
public final class LogoutEvent {
    public final Object accountMeta;

    public LogoutEvent(Object accountMeta) {
        this.accountMeta = accountMeta;
    }
}
