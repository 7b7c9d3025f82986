/*
 * Builds the line naming the saved environment, only when the logger calls invoke.
 */
package tasks;

import kotlin.jvm.functions.Function0;

import runtime.BaseLambda;

/**
 * Log text of the saved environment.
 */
public final class EnvironmentMessage extends BaseLambda implements Function0 {
    public final runtime.EnvironmentHandler owner;
    public final int kind;
    public final environments.SdkEnvironment environment;

    public EnvironmentMessage(runtime.EnvironmentHandler owner, int kind, environments.SdkEnvironment environment) {
        super(0);
        this.owner = owner;
        this.kind = kind;
        this.environment = environment;
    }

    @Override
    public Object invoke() {
        // String concatenation joins the environment, so its toString decides the text and a null
        // prints as "null".
        return "Core_EnvironmentHandler check() : saved environment: " + environment;
    }
}
