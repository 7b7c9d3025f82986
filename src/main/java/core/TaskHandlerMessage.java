/*
 * Returns a constant log prefix naming a task-handler method, chosen by variant: 0 for execute(),
 * 1 for executeRunnable(), 2 for submit() and any other value for submitRunnable().
 */
package core;

import app.tasks2.TaskHandler;

import functions.Producer;

import runtime.BaseLambda;

public final class TaskHandlerMessage extends BaseLambda implements Producer {
    public final int variant;
    public final TaskHandler taskHandler;

    public TaskHandlerMessage(TaskHandler taskHandler, int i) {
        super(0);
        this.variant = i;
        this.taskHandler = taskHandler;
    }

    @Override // functions.Producer
    public final Object invoke() {
        TaskHandler taskHandler = this.taskHandler;
        switch (this.variant) {
            case 0:
                // The result of getClass() is discarded; the call only throws a
                // NullPointerException when the captured handler is null.
                taskHandler.getClass();
                return "Core_TaskHandlerImpl execute() : ";
            case 1:
                taskHandler.getClass();
                return "Core_TaskHandlerImpl executeRunnable() : ";
            case 2:
                taskHandler.getClass();
                return "Core_TaskHandlerImpl submit() : ";
            default:
                taskHandler.getClass();
                return "Core_TaskHandlerImpl submitRunnable() : ";
        }
    }
}
