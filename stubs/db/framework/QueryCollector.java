// Stands for the cursor-factory lambda of androidx.sqlite FrameworkSQLiteDatabase.query(SupportSQLiteQuery,
// CancellationSignal): the object that captures the query whose arguments are bound when the cursor is made.
package db.framework;

import androidx.sqlite.db.SupportSQLiteQuery;

public final class QueryCollector {
    public final SupportSQLiteQuery listener;

    public QueryCollector(SupportSQLiteQuery listener) {
        this.listener = listener;
    }
}
