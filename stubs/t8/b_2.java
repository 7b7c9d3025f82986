// Stand-in for a renamed library holder of the current level a.
package t8;

public final class b_2 {
    public static int a;

    private b_2() {
    }
}
