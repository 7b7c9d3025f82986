// Stand-in for an unidentified id-addressed target: its id and data.
package dispatch;

public final class DispatchTarget {
    public final int id;
    public final Object data;

    public DispatchTarget(int id, Object data) {
        this.id = id;
        this.data = data;
    }
}
