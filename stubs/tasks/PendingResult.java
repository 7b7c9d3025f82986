// Stand-in for Play services Task (a completed one).
package tasks;

/** A completed task with its result. */
public final class PendingResult {
    public final Object result;

    public PendingResult(Object result) {
        this.result = result;
    }
}
