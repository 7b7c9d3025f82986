package a7;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import model.SdkInstance;

/**
 * An instance's core storage: its interactions database (a.v). copyData moves every table's rows
 * from one instance's storage to another's.
 */
public final class g_2 {
    /** The database holder (v is the open helper). */
    public static final class Holder {
        public final Object v;

        Holder(Object v) {
            this.v = v;
        }
    }

    public final Holder a;

    public g_2(Context context, SdkInstance sdkInstance) {
        this.a = new Holder(new e_2(context, databaseName(sdkInstance)));
    }

    public static String databaseName(SdkInstance sdkInstance) {
        String name = sdkInstance.instanceMeta.isDefaultInstance ? "MOEInteractions" : "MOEInteractions_" + sdkInstance.instanceMeta.appId;
        return sdkInstance.initConfig.storageSecurityConfig.storageEncryption.isEnabled ? name + "_Encrypted" : name;
    }

    /**
     * Copies every table of from's database (created in to's if missing) into to's database.
     */
    public static void copyData(Context context, SdkInstance fromInstance, SdkInstance toInstance, g_2 from, g_2 to) {
        SQLiteDatabase source = ((e_2) from.a.v).getWritableDatabase();
        SQLiteDatabase target = ((e_2) to.a.v).getWritableDatabase();
        Cursor tables = source.rawQuery("SELECT name, sql FROM sqlite_master WHERE type = 'table' AND name NOT LIKE 'sqlite_%' AND name != 'android_metadata'", null);
        try {
            while (tables.moveToNext()) {
                String table = tables.getString(0);
                target.execSQL(tables.getString(1).replaceFirst("(?i)^CREATE TABLE", "CREATE TABLE IF NOT EXISTS"));
                Cursor rows = source.query(table, null, null, null, null, null, null);
                try {
                    while (rows.moveToNext()) {
                        ContentValues values = new ContentValues();
                        DatabaseUtils.cursorRowToContentValues(rows, values);
                        target.insert(table, null, values);
                    }
                } finally {
                    rows.close();
                }
            }
        } finally {
            tables.close();
        }
    }
}
