// Stand-in for kotlin.Pair (renamed): a pair of values.
package F9;

public final class g_2 {
    public final Object first;
    public final Object second;

    public g_2(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public String toString() {
        return "(" + first + ", " + second + ")";
    }
}
