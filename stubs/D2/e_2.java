// Stand-in for Okio's ResourceFileSystem.keepPath (renamed): class files are left out of the listing.
package D2;

public final class e_2 {
    private e_2() {
    }

    public static boolean b(Ca.l path) {
        return !path.name().toLowerCase(java.util.Locale.ROOT).endsWith(".class");
    }
}
