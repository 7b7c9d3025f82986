package app.tasks2;

import app.messaging.AppMessagingHandler;

import com.google.android.material.datepicker.i_2;

import core.CompletionRunnable;
import core.TaskHandlerLogMessage;
import core.TaskHandlerMessage;
import core.TaskJob;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import logger.Executors2;

/**
 * An SDK instance's task handler (Core_TaskHandlerImpl). execute runs jobs on a pool and submit runs
 * them one after another on a single thread, both through the async handler (AppMessagingHandler
 * type 22). A persistent job is refused while a job with its tag is queued or running.
 */
public final class TaskHandler {
    public final i_2 logger;
    private final Set<String> runningTags = Collections.synchronizedSet(new HashSet<>());
    private final AppMessagingHandler asyncHandler = new AppMessagingHandler(22);

    public TaskHandler(i_2 logger) {
        this.logger = logger;
    }

    public boolean execute(TaskJob job) {
        return enqueue(job, 0);
    }

    public boolean submit(TaskJob job) {
        return enqueue(job, 3);
    }

    public void executeRunnable(Runnable runnable) {
        Executors2.log(logger, 0, null, null, new TaskHandlerMessage(this, 1), 7);
        asyncHandler.executeTask(runnable);
    }

    public void submitRunnable(Runnable runnable) {
        Executors2.log(logger, 0, null, null, new TaskHandlerMessage(this, 3), 7);
        asyncHandler.submitTask(runnable);
    }

    private boolean enqueue(TaskJob job, int addedText) {
        Executors2.log(logger, 0, null, null, new TaskHandlerMessage(this, addedText == 0 ? 0 : 2), 7);
        if (job.isPersistent && !runningTags.add(job.tag)) {
            Executors2.log(logger, 0, null, null, new TaskHandlerLogMessage(this, job, addedText + 1), 7);
            return false;
        }
        Runnable runnable = new CompletionRunnable(job, this::onJobComplete, 0);
        if (addedText == 0) {
            asyncHandler.executeTask(runnable);
        } else {
            asyncHandler.submitTask(runnable);
        }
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
