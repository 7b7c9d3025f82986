/*
 * Runs a TaskJob's task and then passes the same job to a CompletionCallback, both on the thread
 * that calls run(). The callback therefore fires only after the task has returned normally.
 */
package core;

import callback.CompletionCallback;

import kotlin.jvm.internal.Intrinsics;

public final class CompletionRunnable implements Runnable {
    public final int variant;
    public final TaskJob job;
    public final CompletionCallback onComplete;

    public CompletionRunnable(TaskJob taskJob, CompletionCallback completionCallback, int i) {
        this.variant = i;
        this.job = taskJob;
        this.onComplete = completionCallback;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.variant) {
            case 0:
                TaskJob job = this.job;
                CompletionCallback onComplete = this.onComplete;
                // A null callback throws here, before the task starts. If job.task.run() throws,
                // the callback below is skipped.
                Intrinsics.checkNotNullParameter(onComplete, "$onComplete");
                job.task.run();
                onComplete.accept(job);
                return;
            default:
                TaskJob job2 = this.job;
                CompletionCallback onComplete2 = this.onComplete;
                Intrinsics.checkNotNullParameter(onComplete2, "$onComplete");
                job2.task.run();
                onComplete2.accept(job2);
                return;
        }
    }
}
