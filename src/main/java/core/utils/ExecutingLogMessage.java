/*
 * Builds a postOnMainThread log line naming the runtime class of a wrapped function; type 0 gives
 * the plain form, and every other type adds "executing:".
 */
package core.utils;

import runtime.BaseLambda;

import functions.NoArgFunction;

public final class ExecutingLogMessage extends BaseLambda implements NoArgFunction {
    public final int type;
    public final BaseLambda target;

    public ExecutingLogMessage(int type, NoArgFunction target) {
        super(0);
        this.type = type;
        // The cast throws ClassCastException at construction if the function is not a BaseLambda.
        this.target = (BaseLambda) target;
    }

    @Override
    public final Object invoke() {
        switch (this.type){
            case 0: return "Core_Utils postOnMainThread() : " + String.valueOf(this.target.getClass());
            default:    return "Core_Utils postOnMainThread() : executing: "+ String.valueOf(this.target.getClass());

        }
    }
}
