// Stands for the WorkManager runnable that starts a worker unless its future was cancelled first
// (WorkerWrapper's start step): the wrapper's future and the worker.
package workutil;

import androidx.work.ListenableWorker;

import futures.AbstractResultFuture;

public final class WorkStarter {
    public final AbstractResultFuture future;
    public final ListenableWorker worker;

    public WorkStarter(AbstractResultFuture future, ListenableWorker worker) {
        this.future = future;
        this.worker = worker;
    }
}
