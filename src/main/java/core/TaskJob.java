/*
 * Holds a task with its tag and persistence flag, all fixed at construction.
 */
package core;

public final class TaskJob {
    public final boolean isPersistent;
    public final Runnable task;
    public final String tag;

    public TaskJob(String tag, boolean isPersistent, Runnable task) {
        this.tag = tag;
        this.isPersistent = isPersistent;
        this.task = task;
    }
}
