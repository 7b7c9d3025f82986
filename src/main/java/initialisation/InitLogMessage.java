/*
 * Supplies one fixed log text of the core initialiser, chosen by kind, and builds it only when
 * invoked, so a logger that drops the message never builds the string. Each text starts with the
 * initialiser's tag and method name. The owner field is kept with the message, but invoke never
 * reads it.
 */
package initialisation;

import kotlin.jvm.functions.Function0;

import runtime.BaseLambda;

/**
 * Log texts of the SDK initialisation.
 */
public final class InitLogMessage extends BaseLambda implements Function0 {
    public final core.CoreInitializer owner;
    public final int kind;

    public InitLogMessage(core.CoreInitializer owner, int kind) {
        super(0);
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0:
                return "Core_CoreInitializer initialise() : initialising the SDK";
            case 4:
                return "Core_CoreInitializer initialise() : loading the remote config";
            case 5:
                return "Core_CoreInitializer initialise() : the debugger log config is in force";
            case 6:
                return "Core_CoreInitializer initialise() : saving the remote log config for the debugger";
            case 7:
                return "Core_CoreInitializer initialise() : could not load the remote config";
            case 8:
                return "Core_CoreInitializer initialise() : starting the start-up handler";
            case 11:
                return "Core_CoreInitializer initialise() : start-up failed";
            case 12:
                return "Core_CoreInitializer initialise() : applying the tracking config";
            case 13:
                return "Core_CoreInitializer initialise() : could not apply the tracking config";
            case 14:
                return "Core_CoreInitializer initialise() : app state stored";
            case 15:
                return "Core_CoreInitializer initialise() : could not store the app state";
            // Any kind without a case of its own, for example 1 or 9, falls through to here and
            // produces only the bare tag text.
            default:
                return "Core_CoreInitializer";
        }
    }
}
