package storage;

/**
 * The push module's key/value store.
 */
public final class KeyValueStore {
    public final Preferences preferences;

    public KeyValueStore(Preferences preferences) {
        this.preferences = preferences;
    }
}
