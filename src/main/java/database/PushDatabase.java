/*
 * Opens one SQLite file per app id, named "push_" followed by the id, at schema version 1. Both
 * tables are created on the first open. insert uses the writable handle and query the readable
 * one.
 */
package database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The push module's database for one app id: CAMPAIGNLIST (campaign ids shown, with their expiry)
 * and MESSAGES (received payloads).
 */
public final class PushDatabase extends SQLiteOpenHelper {
    public PushDatabase(Context context, String appId) {
        super(context, "push_" + appId, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE CAMPAIGNLIST (_id INTEGER PRIMARY KEY AUTOINCREMENT, campaign_id TEXT, ttl INTEGER)");
        db.execSQL("CREATE TABLE MESSAGES (_id INTEGER PRIMARY KEY AUTOINCREMENT, campaign_id TEXT, msg TEXT, gtime INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public long insert(String table, ContentValues values) {
        return getWritableDatabase().insert(table, null, values);
    }

    /**
     * A null where clause passes a null selection and null args, so every row matches. A limit of
     * 0 or less passes null, meaning no limit, while a limit of 5 becomes "5". Grouping and having
     * are always null.
     */
    public Cursor query(String table, QueryParams params) {
        return getReadableDatabase().query(table, params.projection,
                params.whereClause == null ? null : params.whereClause.selection,
                params.whereClause == null ? null : params.whereClause.args, null, null, params.orderBy,
                params.limit > 0 ? String.valueOf(params.limit) : null);
    }
}
