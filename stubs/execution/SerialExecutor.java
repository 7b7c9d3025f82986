// Stands for an unidentified serial executor: runs submitted tasks one at a time in order.
package execution;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public final class SerialExecutor {
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    public Future<?> submit(Runnable task) {
        return executor.submit(task);
    }
}
