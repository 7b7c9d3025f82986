package executor;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The SDK's process-wide background executor, for work that belongs to no one app.
 */
public final class TaskExecutors {
    private static final ExecutorService executor = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "sdk-global");
        thread.setDaemon(true);
        return thread;
    });

    private TaskExecutors() {
    }

    public static ExecutorService getExecutor() {
        return executor;
    }
}
