// Stand-in for a renamed library task record: x is the task's name, printed in its execute() log.
package M3;

public final class K0_2 {
    public final Object x;

    public K0_2(Object x) {
        this.x = x;
    }
}
