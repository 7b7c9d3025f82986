package trigger.model;

/**
 * Why a campaign path was reset.
 */
public enum ExpiryReason {
    /** The secondary condition was not met within the trigger's wait period. */
    SECONDARY_PATH_TIME_EXPIRED
}
