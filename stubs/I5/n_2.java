// Stand-in for a renamed library object built lazily from its source (c0.i_2).
package I5;

public final class n_2 {
    public final c0.i_2 source;

    public n_2(c0.i_2 source) {
        this.source = source;
    }
}
