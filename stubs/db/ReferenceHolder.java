// Stand-in for androidx.sqlite's FrameworkSQLiteOpenHelper.DBRefHolder: holds the wrapper of the open database.
package db;

public final class ReferenceHolder {
    public Object value;

    public ReferenceHolder(Object value) {
        this.value = value;
    }
}
