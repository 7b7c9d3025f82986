// Stand-in for a renamed library object whose state h carries the flag d.
package u8;

public final class b_2 {
    /** The state: d is whether the feature is on. */
    public static final class State {
        public boolean d;
    }

    public final State h = new State();
}
