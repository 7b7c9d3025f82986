// Deferred log text of the runner of a posted function: kind 1 names the function it starts.
package messages;

import kotlin.jvm.functions.Function0;

import runtime.BaseLambda;

public final class LogMessage extends BaseLambda implements Function0 {
    public final int kind;
    public final Function0 function;

    public LogMessage(int kind, Function0 function) {
        super(0);
        this.kind = kind;
        this.function = function;
    }

    @Override
    public Object invoke() {
        return "Core_TaskRunner run() : starting " + function;
    }
}
