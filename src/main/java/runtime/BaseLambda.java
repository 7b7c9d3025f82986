package runtime;

import kotlin.jvm.internal.Lambda;

/**
 * Kotlin's Lambda under the name the log texts extend; the arity goes to Lambda unchanged.
 */
public abstract class BaseLambda extends Lambda {
    public BaseLambda(int arity) {
        super(arity);
    }
}
