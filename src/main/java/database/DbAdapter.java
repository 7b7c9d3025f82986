package database;

/**
 * Access to the push database.
 */
public final class DbAdapter {
    public final PushDatabase database;

    public DbAdapter(PushDatabase database) {
        this.database = database;
    }
}
