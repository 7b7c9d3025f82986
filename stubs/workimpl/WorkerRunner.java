// Stands for WorkManager's WorkerWrapper: the future of the worker's result.
package workimpl;

import futures.SettableResultFuture;

public final class WorkerRunner {
    public final SettableResultFuture resultFuture = new SettableResultFuture();
}
