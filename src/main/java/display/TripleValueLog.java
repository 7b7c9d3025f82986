package display;

import kotlin.jvm.functions.Function0;

import runtime.BaseLambda;

/**
 * A log text about two values of an owner; kind 19 is the alias text of the identity handler.
 */
public final class TripleValueLog extends BaseLambda implements Function0 {
    public final Object owner;
    public final Object first;
    public final Object second;
    public final int kind;

    public TripleValueLog(Object owner, Object first, Object second, int kind) {
        super(0);
        this.owner = owner;
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return "Core_UserIdentityHandler onAliasTracked() : previousId: " + first + ", alias: " + second;
    }
}
