/*
 * Supplies a database corruption callback whose body is empty, so reported corruption triggers no
 * action here.
 */
package app.database;

import android.database.DatabaseErrorHandler;
import android.database.sqlite.SQLiteDatabase;

public final class NoOpCorruptionHandler implements DatabaseErrorHandler {
    @Override // android.database.DatabaseErrorHandler
    public final void onCorruption(SQLiteDatabase dbObj) {
    }
}
