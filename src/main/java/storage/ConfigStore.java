package storage;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The stored configuration of one app id: a key/value table in the instance database ("database") and the
 * older copy in the instance's repository preferences ("preferences", repository.LocalRepository.storage).
 */
public final class ConfigStore {
    /** One database helper per app id's store, kept open for every load. */
    private static final java.util.Map<String, Database> databases = new java.util.concurrent.ConcurrentHashMap<>();

    public final Database database;
    public final SharedPreferences preferences;

    public ConfigStore(Context context, String appId) {
        this.database = databases.computeIfAbsent(appId, id -> new Database(context.getApplicationContext(), "config_" + id));
        this.preferences = new repository.LocalRepository(context, appId).storage;
    }

    /** One stored key and its value. */
    public static final class Entry {
        public final String key;
        public final String value;

        public Entry(String key, String value) {
            this.key = key;
            this.value = value;
        }
    }

    /** The KEY_VALUE_STORE table. */
    public static final class Database extends SQLiteOpenHelper {
        public Database(Context context, String name) {
            super(context, name, null, 1);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL("CREATE TABLE KEY_VALUE_STORE (key TEXT PRIMARY KEY, value TEXT)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }

        public Entry getEntry(String key) {
            try (Cursor cursor = getReadableDatabase().query("KEY_VALUE_STORE", new String[]{"value"}, "key = ?",
                    new String[]{key}, null, null, null)) {
                return cursor.moveToFirst() ? new Entry(key, cursor.getString(0)) : null;
            }
        }

        public void putEntry(String key, String value) {
            ContentValues values = new ContentValues();
            values.put("key", key);
            values.put("value", value);
            getWritableDatabase().insertWithOnConflict("KEY_VALUE_STORE", null, values, SQLiteDatabase.CONFLICT_REPLACE);
        }
    }
}
