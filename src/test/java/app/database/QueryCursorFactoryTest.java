/*
 * Checks QueryCursorFactory on an in-memory SQLite database that holds one row with an integer,
 * text, blob, flag, null and real column. The factory takes a mode number and a source of
 * arguments. It then binds those arguments itself when the raw query runs, which is why the helper
 * passes an empty selection array. The last test checks that NoOpCorruptionHandler leaves a file
 * database as it is.
 */
package app.database;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.sqlite.db.SimpleSQLiteQuery;

import java.io.File;
import java.util.Arrays;
import java.util.Date;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class QueryCursorFactoryTest {
    private SQLiteDatabase db;

    @Before
    public void open() {
        // A null path makes an in-memory database, which is discarded when close runs after each
        // test.
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE t (i INTEGER, s TEXT, b BLOB, f INTEGER, n TEXT, d REAL)");
        ContentValues row = new ContentValues();
        row.put("i", 7L);
        row.put("s", "x");
        row.put("b", new byte[] {1, 2});
        row.put("f", 1);
        row.putNull("n");
        row.put("d", 1.5);
        db.insert("t", null, row);
    }

    @After
    public void close() {
        db.close();
    }

    private Cursor query(QueryCursorFactory factory, String sql) {
        // The empty selection array leaves all binding to the factory; SQLite would bind any
        // arguments passed here as strings.
        return db.rawQueryWithFactory(factory, sql, DatabaseCompat.EMPTY_STRINGS, null);
    }

    @Test
    public void argumentsAreBoundByTypeAndUnsupportedTypesRejected() {
        String sql = "SELECT s, b FROM t WHERE i = ? AND s = ? AND b = ? AND f = ? AND d = ? AND n IS ?";
        // Each value is bound by its own type: the Integer 7 as an integer, the list of numbers as
        // the blob {1, 2}, true as 1 to match column f, and null so that "n IS ?" matches the null
        // column.
        SqlBindings bindings = new SqlBindings(sql, Arrays.asList(7, "x", Arrays.asList(1, 2), true, 1.5, null));
        try (Cursor cursor = query(new QueryCursorFactory(0, bindings), sql)) {
            assertTrue(cursor.moveToFirst());
            assertEquals("x", cursor.getString(0));
            assertArrayEquals(new byte[] {1, 2}, cursor.getBlob(1));
        }
        // The Long and byte[] forms bind as well, but false binds as 0 and does not match f = 1,
        // so no row comes back.
        try (Cursor cursor = query(new QueryCursorFactory(0, new SqlBindings(sql, Arrays.asList(7L, "x", new byte[] {1, 2}, false, 1.5, null))), sql)) {
            assertFalse(cursor.moveToFirst());
        }

        IllegalArgumentException error = assertThrows(IllegalArgumentException.class,
                () -> query(new QueryCursorFactory(0, new SqlBindings("SELECT * FROM t WHERE i = ?", Arrays.asList(new Date(0)))), "SELECT * FROM t WHERE i = ?"));
        // A Date has no binding rule, and the error names the position of the argument that
        // failed, here index 0.
        assertTrue(error.getMessage().contains("from index 0"));
    }

    @Test
    public void supportQueryBindsItsOwnArguments() {
        String sql = "SELECT s FROM t WHERE i = ?";
        // In mode 1 the factory binds the SimpleSQLiteQuery's own arguments; 7 matches the stored
        // row.
        try (Cursor cursor = query(new QueryCursorFactory(1, new SimpleSQLiteQuery(sql, new Object[] {7})), sql)) {
            assertTrue(cursor.moveToFirst());
            assertEquals("x", cursor.getString(0));
        }
        try (Cursor cursor = query(new QueryCursorFactory(2, new db.framework.QueryCollector(new SimpleSQLiteQuery(sql, new Object[] {8}))), sql)) {
            // In mode 2 the query is wrapped in a QueryCollector, and its argument 8 matches no
            // row, so the count is zero.
            assertEquals(0, cursor.getCount());
        }
    }

    @Test
    public void corruptionLeavesTheDatabaseFileInPlace() {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "kept.db");
        SQLiteDatabase fileDb = SQLiteDatabase.openOrCreateDatabase(file.getPath(), null, new NoOpCorruptionHandler());
        fileDb.execSQL("CREATE TABLE k (v INTEGER)");
        // Calling the handler directly stands in for a corruption event; the file must stay on
        // disk and the database must stay open.
        new NoOpCorruptionHandler().onCorruption(fileDb);
        assertTrue(file.exists());
        assertTrue(fileDb.isOpen());
        fileDb.close();
    }
}
