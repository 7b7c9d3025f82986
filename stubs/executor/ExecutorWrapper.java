// Stand-in for datatransport SafeLoggingExecutor.
package executor;

import java.util.concurrent.Executor;

/** Runs tasks on an executor, logging what they throw. */
public final class ExecutorWrapper implements Executor {
    public final Executor executor;

    public ExecutorWrapper(int kind, Executor executor) {
        this.executor = executor;
    }

    @Override
    public void execute(Runnable command) {
        executor.execute(() -> {
            try {
                command.run();
            } catch (Exception e) {
                android.util.Log.e("SafeLoggingExecutor", "Background execution failure.", e);
            }
        });
    }
}
