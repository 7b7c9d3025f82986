package D7;

/**
 * A native campaign's animations: the entry (a) and exit (b) animation resources, -1 for none.
 */
public final class a_2 {
    public final int a;
    public final int b;

    public a_2(int a, int b) {
        this.a = a;
        this.b = b;
    }
}
