// Stands for WorkManager's SerialExecutorImpl: runs the submitted tasks one after another on an executor; each task
// is an app.dispatch.TaskRunner (kind 4) that calls scheduleNext when done.
package executor;

import app.dispatch.TaskRunner;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

public final class SequentialExecutor implements Executor {
    private final ArrayDeque<Runnable> tasks = new ArrayDeque<>();
    private final Executor executor;
    private Runnable active;

    public SequentialExecutor(Executor executor) {
        this.executor = executor;
    }

    @Override
    public void execute(Runnable command) {
        synchronized (tasks) {
            tasks.add(new TaskRunner(this, 4, command));
            if (active == null) {
                scheduleNext();
            }
        }
    }

    public void scheduleNext() {
        synchronized (tasks) {
            active = tasks.poll();
            if (active != null) {
                executor.execute(active);
            }
        }
    }
}
