/*
 * Supplies an observer list's log text lazily: invoke() picks the text by kind, and owner is
 * stored but not read here.
 */
package observerlogs;

import kotlin.jvm.functions.Function0;

import runtime.BaseLambda;

/**
 * Log texts of an instance's observer list.
 */
public final class ObserverMessage extends BaseLambda implements Function0 {
    public final int kind;
    public final observerlist.ObserverList owner;

    public ObserverMessage(int kind, observerlist.ObserverList owner) {
        super(0);
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public Object invoke() {
        // Kind 5 gives the failed-add text; every other kind, including unknown values, gives the
        // bare tag.
        switch (kind) {
            case 5:
                return "Core_ObserverList add() : could not add the observer";
            default:
                return "Core_ObserverList";
        }
    }
}
