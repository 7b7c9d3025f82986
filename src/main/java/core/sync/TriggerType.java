package core.sync;

/**
 * Why a data sync was asked for.
 */
public enum TriggerType {
    USER_IDENTIFIER_SET_OR_UPDATE,
    SYNC_INTERACTION_DATA_METHOD_TRIGGERED,
    APP_FOREGROUND_PERIODIC_FLUSH,
    APP_BACKGROUND,
    USER_LOGOUT,
    FORCE_LOGOUT
}
