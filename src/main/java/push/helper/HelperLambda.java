package push.helper;

import runtime.BaseLambda;

import kotlin.jvm.functions.Function0;

/**
 * A log text about one value; kind 18 names the failure behind a missing library.
 */
public final class HelperLambda extends BaseLambda implements Function0 {
    public final int kind;
    public final Object value;

    public HelperLambda(int kind, Object value) {
        super(0);
        this.kind = kind;
        this.value = value;
    }

    @Override
    public Object invoke() {
        return "Core_LifecycleManager addObserver() : " + value;
    }
}
