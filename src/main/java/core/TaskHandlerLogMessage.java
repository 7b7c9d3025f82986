/*
 * Builds a log line about one TaskJob when invoke() is called, choosing the method and outcome
 * from variant. Variants 0 and 1 report execute() adding or refusing the job, and 2 reports
 * onJobComplete() removing it. Variant 3 and any other value report submit() adding or refusing
 * it.
 */
package core;

import app.tasks2.TaskHandler;

import util.MessageBuilder;

import functions.Producer;

import runtime.BaseLambda;

public final class TaskHandlerLogMessage extends BaseLambda implements Producer {
    public final int variant;
    public final TaskJob job;
    public final TaskHandler taskHandler;

    public TaskHandlerLogMessage(TaskHandler taskHandler, TaskJob taskJob, int i) {
        super(0);
        this.variant = i;
        this.taskHandler = taskHandler;
        this.job = taskJob;
    }

    @Override // functions.Producer
    public final Object invoke() {
        // Each branch passes a fresh prefix builder, the job's tag and a suffix to
        // MessageBuilder.buildMessage. For variant 2 these are the onJobComplete() prefix, the tag
        // and " removed from the queue".
        TaskJob taskJob = this.job;
        TaskHandler taskHandler = this.taskHandler;
        switch (this.variant) {
            case 0:
                StringBuilder sb = new StringBuilder("Core_TaskHandlerImpl execute() : Job with tag ");
                // getClass() is called only so that a null handler throws; its result is unused.
                taskHandler.getClass();
                return MessageBuilder.buildMessage(sb, taskJob.tag, " added to queue");
            case 1:
                StringBuilder sb2 = new StringBuilder("Core_TaskHandlerImpl execute() : Job with tag ");
                taskHandler.getClass();
                return MessageBuilder.buildMessage(sb2, taskJob.tag, " cannot be added to queue");
            case 2:
                StringBuilder sb3 = new StringBuilder("Core_TaskHandlerImpl onJobComplete() : Job with tag ");
                taskHandler.getClass();
                return MessageBuilder.buildMessage(sb3, taskJob.tag, " removed from the queue");
            case 3:
                StringBuilder sb4 = new StringBuilder("Core_TaskHandlerImpl submit() : Job with tag ");
                taskHandler.getClass();
                return MessageBuilder.buildMessage(sb4, taskJob.tag, " added to queue");
            default:
                StringBuilder sb5 = new StringBuilder("Core_TaskHandlerImpl submit() : Job with tag ");
                taskHandler.getClass();
                return MessageBuilder.buildMessage(sb5, taskJob.tag, " cannot be added to queue");
        }
    }
}
