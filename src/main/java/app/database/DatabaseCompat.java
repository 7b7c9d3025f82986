/*
 * Holds a shared empty String array and two threshold checks on an integer version.
 */
package app.database;

public abstract class DatabaseCompat {
    public static final String[] EMPTY_STRINGS = new String[0];

    public static boolean isVersionAtLeast1(int i) {
        return i >= 1;
    }

    public static boolean isVersionAtLeast2(int i) {
        return i >= 2;
    }
}
