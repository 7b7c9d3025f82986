// Stand-in for Okio's ResourceFileSystem companion (renamed): c is the root path "/".
package Da;

public final class d_2 {
    public static final Ca.l c = new Ca.l("/");

    private d_2() {
    }
}
