package core.storage;

import database.DbAdapter;

import storage.Preferences;

/**
 * The push module's storage: its database and its preferences.
 */
public final class DataAccessor {
    public final DbAdapter dbAdapter;
    public final Preferences preference;

    public DataAccessor(DbAdapter dbAdapter, Preferences preference) {
        this.dbAdapter = dbAdapter;
        this.preference = preference;
    }
}
