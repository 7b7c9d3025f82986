package C6;

/**
 * One instance's cached core storage (its interactions database).
 */
public final class CachedCoreStorage {
    public final a7.CoreStorage storage;

    public CachedCoreStorage(a7.CoreStorage storage) {
        this.storage = storage;
    }
}
