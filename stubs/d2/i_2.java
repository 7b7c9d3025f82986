// Stand-in for androidx.window's Version (renamed): u major, v minor, w patch.
package d2;

public final class i_2 {
    public final int u;
    public final int v;
    public final int w;

    public i_2(int major, int minor, int patch) {
        this.u = major;
        this.v = minor;
        this.w = patch;
    }
}
