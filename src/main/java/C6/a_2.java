package C6;

/**
 * One instance's cached core storage (its interactions database).
 */
public final class a_2 {
    public final a7.g_2 storage;

    public a_2(a7.g_2 storage) {
        this.storage = storage;
    }
}
