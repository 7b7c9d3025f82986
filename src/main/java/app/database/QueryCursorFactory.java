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

/**
 * kind decides the step before cursor creation: 0 binds arguments, and any other value registers
 * the query with a listener.
 */
public final class QueryCursorFactory implements SQLiteDatabase.CursorFactory {
    public final int kind;
    public final Object target;

    public QueryCursorFactory(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override // android.database.sqlite.SQLiteDatabase.CursorFactory
    public final Cursor newCursor(SQLiteDatabase db, SQLiteCursorDriver masterQuery, String editTable, SQLiteQuery query) {
        switch (this.kind) {
            case 0:
                List<Object> list = ((SqlBindings) this.target).args;
                // A null args list binds nothing.
                if (list != null) {
                    int size = list.size();
                    // SQLite parameters are 1-based, hence i + 1. The error message reports the
                    // 0-based list index.
                    for (int i = 0; i < size; i++) {
                        Object arg = SqlBindings.convertArg(list.get(i));
                        int position = i + 1;
                        if (arg == null) {
                            query.bindNull(position);
                        } else if (arg instanceof byte[]) {
                            query.bindBlob(position, (byte[]) arg);
                        } else if (arg instanceof Double) {
                            query.bindDouble(position, ((Number) arg).doubleValue());
                        } else if (arg instanceof Integer) {
                            query.bindLong(position, ((Number) arg).intValue());
                        } else if (arg instanceof Long) {
                            query.bindLong(position, ((Number) arg).longValue());
                        } else if (arg instanceof String) {
                            query.bindString(position, (String) arg);
                        } else if (arg instanceof Boolean) {
                            query.bindLong(position, ((Boolean) arg).booleanValue() ? 1L : 0L);
                        } else {
                            // Any other type aborts cursor creation rather than binding a string
                            // form.
                            throw new IllegalArgumentException("Could not bind " + arg + " from index " + i + ": Supported types are null, byte[], double, long, boolean and String");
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
