// Stands for an unidentified queued task: its action.
package jobqueue;

public final class QueuedTask {
    public final Runnable action;

    public QueuedTask(Runnable action) {
        this.action = action;
    }
}
