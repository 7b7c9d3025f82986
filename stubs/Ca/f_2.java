// Stand-in for Okio's FileSystem.SYSTEM holder (renamed): a is the system file system.
package Ca;

public final class f_2 {
    public static final i_2 a = new i_2();

    private f_2() {
    }
}
