package app.tasks2;

import com.google.android.material.datepicker.i_2;

import core.CompletionRunnable;
import core.TaskHandlerLogMessage;
import core.TaskHandlerMessage;
import core.TaskJob;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

import logger.Executors2;

/**
 * An SDK instance's task handler (Core_TaskHandlerImpl). execute runs jobs on a pool and submit runs
 * them one after another on a single thread. A persistent job is refused while a job with its tag is
 * queued or running.
 */
public final class MethodChannelWrapper {
    private static final ThreadFactory DAEMON = runnable -> {
        Thread thread = new Thread(runnable, "sdk-task");
        thread.setDaemon(true);
        return thread;
    };

    public final i_2 logger;
    private final Set<String> runningTags = Collections.synchronizedSet(new HashSet<>());
    private final ExecutorService pool = Executors.newCachedThreadPool(DAEMON);
    private final ExecutorService single = Executors.newSingleThreadExecutor(DAEMON);

    public MethodChannelWrapper(i_2 logger) {
        this.logger = logger;
    }

    public boolean execute(TaskJob job) {
        return enqueue(job, pool, 0);
    }

    public boolean submit(TaskJob job) {
        return enqueue(job, single, 3);
    }

    public void executeRunnable(Runnable runnable) {
        Executors2.log(logger, 0, null, null, new TaskHandlerMessage(this, 1), 7);
        pool.execute(runnable);
    }

    public void submitRunnable(Runnable runnable) {
        Executors2.log(logger, 0, null, null, new TaskHandlerMessage(this, 3), 7);
        single.execute(runnable);
    }

    private boolean enqueue(TaskJob job, ExecutorService executor, int addedText) {
        Executors2.log(logger, 0, null, null, new TaskHandlerMessage(this, addedText == 0 ? 0 : 2), 7);
        if (job.isPersistent && !runningTags.add(job.tag)) {
            Executors2.log(logger, 0, null, null, new TaskHandlerLogMessage(this, job, addedText + 1), 7);
            return false;
        }
        executor.execute(new CompletionRunnable(job, this::onJobComplete, 0));
        Executors2.log(logger, 0, null, null, new TaskHandlerLogMessage(this, job, addedText), 7);
        return true;
    }

    private void onJobComplete(TaskJob job) {
        if (job.isPersistent) {
            runningTags.remove(job.tag);
        }
        Executors2.log(logger, 0, null, null, new TaskHandlerLogMessage(this, job, 2), 7);
    }
}
