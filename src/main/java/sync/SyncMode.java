package sync;

/**
 * Why the in-app meta is synced: on app open, or at once for a change of user identity.
 */
public enum SyncMode {
    APP_OPEN,
    IMMEDIATE
}
