/*
 * Owns one instance's interactions database through an open helper and names that database from
 * the instance's settings. copyData reads the table list of one storage's database, recreates each
 * table in the other when absent and copies its rows one by one. This lets a caller move data
 * between two instances' storages.
 */
package a7;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import model.SdkInstance;

/**
 * An instance's core storage: its interactions database (database.helper). copyData moves
 * every table's rows from one instance's storage to another's.
 */
public final class CoreStorage {
    /** The database holder (helper is the open helper). */
    public static final class Holder {
        public final Object helper;

        Holder(Object helper) {
            this.helper = helper;
        }
    }

    /**
     * Set once in the constructor; copyData casts its helper back to InteractionsDatabase.
     */
    public final Holder database;

    public CoreStorage(Context context, SdkInstance sdkInstance) {
        this.database = new Holder(new InteractionsDatabase(context, databaseName(sdkInstance)));
    }

    public static String databaseName(SdkInstance sdkInstance) {
        // For a non-default instance with app id abc and encryption on, the name is the base name,
        // then _abc, then _Encrypted.
        String name = sdkInstance.instanceMeta.isDefaultInstance ? "MOEInteractions" : "MOEInteractions_" + sdkInstance.instanceMeta.appId;
        return sdkInstance.initConfig.storageSecurityConfig.storageEncryption.isEnabled ? name + "_Encrypted" : name;
    }

    /**
     * Copies every table of from's database (created in to's if missing) into to's database.
     */
    public static void copyData(Context context, SdkInstance fromInstance, SdkInstance toInstance, CoreStorage from, CoreStorage to) {
        SQLiteDatabase source = ((InteractionsDatabase) from.database.helper).getWritableDatabase();
        SQLiteDatabase target = ((InteractionsDatabase) to.database.helper).getWritableDatabase();
        // Only user tables are listed: SQLite's own sqlite_ tables and Android's android_metadata
        // are skipped, and indexes or views are not copied.
        Cursor tables = source.rawQuery("SELECT name, sql FROM sqlite_master WHERE type = 'table' AND name NOT LIKE 'sqlite_%' AND name != 'android_metadata'", null);
        try {
            while (tables.moveToNext()) {
                String table = tables.getString(0);
                // The stored CREATE statement is made conditional, so a table already in the
                // target is kept and only rows are added. For example, CREATE TABLE events (...)
                // becomes CREATE TABLE IF NOT EXISTS events (...).
                target.execSQL(tables.getString(1).replaceFirst("(?i)^CREATE TABLE", "CREATE TABLE IF NOT EXISTS"));
                Cursor rows = source.query(table, null, null, null, null, null, null);
                try {
                    while (rows.moveToNext()) {
                        ContentValues values = new ContentValues();
                        DatabaseUtils.cursorRowToContentValues(rows, values);
                        // A row that breaks a target constraint, such as a duplicate key, makes
                        // insert return -1, and the copy carries on.
                        target.insert(table, null, values);
                    }
                } finally {
                    // Closing in finally frees each cursor even if a statement throws partway
                    // through.
                    rows.close();
                }
            }
        } finally {
            tables.close();
        }
    }
}
