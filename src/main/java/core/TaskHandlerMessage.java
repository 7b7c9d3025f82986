package core;

import app.tasks2.MethodChannelWrapper;

import functions.Producer;

import runtime.BaseLambda;

/**
 * Log prefix picked by variant: 0 is execute(), 1 executeRunnable(), 2 submit(), and anything else
 * submitRunnable().
 */
public final class TaskHandlerMessage extends BaseLambda implements Producer {
    public final int variant;
    public final MethodChannelWrapper taskHandler;

    public TaskHandlerMessage(MethodChannelWrapper methodChannelWrapper, int i) {
        super(0);
        this.variant = i;
        this.taskHandler = methodChannelWrapper;
    }

    @Override // functions.Producer
    public final Object invoke() {
        MethodChannelWrapper methodChannelWrapper = this.taskHandler;
        switch (this.variant) {
            case 0:
                // Kept only for its null check on the handler. The returned text ignores the
                // handler.
                methodChannelWrapper.getClass();
                return "Core_TaskHandlerImpl execute() : ";
            case 1:
                methodChannelWrapper.getClass();
                return "Core_TaskHandlerImpl executeRunnable() : ";
            case 2:
                methodChannelWrapper.getClass();
                return "Core_TaskHandlerImpl submit() : ";
            default:
                methodChannelWrapper.getClass();
                return "Core_TaskHandlerImpl submitRunnable() : ";
        }
    }
}
