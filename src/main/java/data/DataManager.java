package data;

/**
 * The session's data manager slot; the session state holds it until one is set.
 */
public final class DataManager {
}
