package push.helper;

/**
 * Whether a downloaded image is kept in memory.
 */
public enum CacheStrategy {
    MEMORY, NONE
}
