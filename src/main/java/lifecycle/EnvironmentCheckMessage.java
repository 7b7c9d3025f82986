/*
 * Builds the environment handler's log text for one instance, naming its app id, and builds it
 * only when invoked. The owner field is kept but never read.
 */
package lifecycle;

import kotlin.jvm.functions.Function0;

import runtime.BaseLambda;

/**
 * Log text of the environment check of an instance.
 */
public final class EnvironmentCheckMessage extends BaseLambda implements Function0 {
    public final runtime.EnvironmentHandler owner;
    public final model.SdkInstance instance;

    public EnvironmentCheckMessage(runtime.EnvironmentHandler owner, model.SdkInstance instance) {
        super(0);
        this.owner = owner;
        this.instance = instance;
    }

    @Override
    public Object invoke() {
        // The app id is read when the text is built, not when the message is made.
        return "Core_EnvironmentHandler check() : app id " + instance.instanceMeta.appId;
    }
}
