package T9;

import runtime.BaseLambda;

/**
 * Kotlin's Lambda under its renamed name.
 */
public abstract class i_2 extends BaseLambda {
    public i_2(int arity) {
        super(arity);
    }
}
