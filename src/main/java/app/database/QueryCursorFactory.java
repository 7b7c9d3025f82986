/*
 * Builds SQLite cursors after first binding the query's arguments, and the kind value given at
 * construction picks where those arguments come from. Kind 0 binds a SqlBindings argument list
 * directly, kind 1 delegates to a SupportSQLiteQuery, and any other kind delegates to a
 * QueryCollector's listener. Each path then wraps the same driver, table and query in a new
 * SQLiteCursor.
 */
package app.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQuery;

import androidx.sqlite.db.SupportSQLiteQuery;
import db.framework.QueryCollector;
import androidx.sqlite.db.framework.FrameworkSQLiteProgram;

import java.util.List;

public final class QueryCursorFactory implements SQLiteDatabase.CursorFactory {
    /**
     * Selects the branch in newCursor and fixes the type that target is cast to; a mismatched pair
     * throws ClassCastException there.
     */
    public final int kind;
    public final Object target;

    public QueryCursorFactory(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override // android.database.sqlite.SQLiteDatabase.CursorFactory
    public final Cursor newCursor(SQLiteDatabase db, SQLiteCursorDriver masterQuery, String editTable, SQLiteQuery query) {
        switch (this.kind) {
            case 0:
                // A null list binds nothing; convertArg runs on each element before its type is
                // tested.
                List<Object> list = ((SqlBindings) this.target).args;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        Object obj = SqlBindings.convertArg(list.get(i));
                        // SQLite parameters are numbered from 1, so element 0 binds to parameter
                        // 1; the error text below still reports the 0-based index.
                        int i2 = i + 1;
                        if (obj == null) {
                            query.bindNull(i2);
                        } else if (obj instanceof byte[]) {
                            query.bindBlob(i2, (byte[]) obj);
                        } else if (obj instanceof Double) {
                            query.bindDouble(i2, ((Number) obj).doubleValue());
                        } else if (obj instanceof Integer) {
                            // Integer values are widened and bound as 64-bit integers.
                            query.bindLong(i2, ((Number) obj).intValue());
                        } else if (obj instanceof Long) {
                            query.bindLong(i2, ((Number) obj).longValue());
                        } else if (obj instanceof String) {
                            query.bindString(i2, (String) obj);
                        } else if (obj instanceof Boolean) {
                            // Booleans are stored as integers: true binds 1, false binds 0.
                            query.bindLong(i2, ((Boolean) obj).booleanValue() ? 1L : 0L);
                        } else {
                            throw new IllegalArgumentException("Could not bind " + obj + " from index " + i + ": Supported types are null, byte[], double, long, boolean and String");
                        }
                    }
                }
                return new SQLiteCursor(masterQuery, editTable, query);
            case 1:
                ((SupportSQLiteQuery) this.target).bindTo(new FrameworkSQLiteProgram(query));
                return new SQLiteCursor(masterQuery, editTable, query);
            default:
                ((QueryCollector) this.target).listener.bindTo(new FrameworkSQLiteProgram(query));
                return new SQLiteCursor(masterQuery, editTable, query);
        }
    }
}
