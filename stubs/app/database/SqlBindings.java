// Stands for the sqflite plugin's SqlCommand (a Flutter plugin class no registry serves): the SQL text with the
// raw arguments sent from Dart, and the conversion of one raw argument to the value bound to SQLite.
package app.database;

import java.util.List;

public final class SqlBindings {
    public final String sql;
    public final List<Object> args;

    public SqlBindings(String sql, List<Object> args) {
        this.sql = sql;
        this.args = args;
    }

    /** A list of numbers (a Dart Uint8List sent as a list) becomes a byte[]; any other value is kept. */
    public static Object convertArg(Object value) {
        if (value instanceof List) {
            List<?> list = (List<?>) value;
            byte[] blob = new byte[list.size()];
            for (int i = 0; i < blob.length; i++) {
                blob[i] = ((Number) list.get(i)).byteValue();
            }
            return blob;
        }
        return value;
    }
}
