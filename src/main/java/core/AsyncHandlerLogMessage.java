/*
 * Supplies a constant log prefix when invoke() is called. Variant 0 gives the execute() prefix and
 * any other variant gives the submit() prefix. The handler is only touched through getClass(),
 * whose result is discarded, so a null handler throws.
 */
package core;

import app.messaging.AppMessagingHandler;

import functions.Producer;

import runtime.BaseLambda;

public final class AsyncHandlerLogMessage extends BaseLambda implements Producer {
    public final int variant;
    public final AppMessagingHandler handler;

    public AsyncHandlerLogMessage(AppMessagingHandler appMessagingHandler, int i) {
        super(0);
        this.variant = i;
        this.handler = appMessagingHandler;
    }

    @Override // functions.Producer
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                this.handler.getClass();
                return "Core_AsyncHandler execute() : ";
            default:
                this.handler.getClass();
                return "Core_AsyncHandler submit() : ";
        }
    }
}
