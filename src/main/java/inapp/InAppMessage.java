/*
 * Supplies the notifier's log text only when invoke is called. Kind 3 gives the listener-failure
 * message and every other kind gives the bare "InApp_ActionHandler" tag, so a new kind needs its
 * own case in the switch.
 */
package inapp;

import kotlin.jvm.functions.Function0;

import runtime.BaseLambda;

/**
 * Log texts of the in-app event notifier.
 */
public final class InAppMessage extends BaseLambda implements Function0 {
    public final components.ActionHandler owner;
    public final int kind;

    public InAppMessage(components.ActionHandler owner, int kind) {
        super(0);
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 3:
                return "InApp_ActionHandler notify() : the listener failed";
            default:
                return "InApp_ActionHandler";
        }
    }
}
