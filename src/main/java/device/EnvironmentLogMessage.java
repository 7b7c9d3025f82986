/*
 * Builds log texts lazily for two owners. The core-handler constructor takes the handler first,
 * and the environment-check constructor takes the kind first; both fill the same fields. invoke
 * reads only the kind.
 */
package device;

import common.SharedHandler;

import kotlin.jvm.functions.Function0;

import runtime.BaseLambda;
import runtime.EnvironmentHandler;

/**
 * Log texts of the core handler (permission answers, kinds 4 and 5) and of the environment check
 * (kinds 16 to 20).
 */
public final class EnvironmentLogMessage extends BaseLambda implements Function0 {
    public final int kind;
    public final Object owner;

    public EnvironmentLogMessage(SharedHandler owner, int kind) {
        super(0);
        this.owner = owner;
        this.kind = kind;
    }

    public EnvironmentLogMessage(int kind, EnvironmentHandler owner) {
        super(0);
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        // Kinds 4 and 5 answer a permission result: disabled and error. Kinds 16 to 20 are the
        // environment check's outcomes: first run, unchanged, changed and clearing, cleared, and
        // error. Any other kind gives the bare tag.
        switch (kind) {
            case 4:
                return "Core_CoreController onPermissionResult() : SDK or storage disabled";
            case 5:
                return "Core_CoreController onPermissionResult() : error";
            case 16:
                return "Core_EnvironmentHandler check() : first run, nothing to clear";
            case 17:
                return "Core_EnvironmentHandler check() : environment unchanged";
            case 18:
                return "Core_EnvironmentHandler check() : environment changed, clearing data";
            case 19:
                return "Core_EnvironmentHandler check() : data cleared";
            case 20:
                return "Core_EnvironmentHandler check() : error";
            default:
                return "Core_EnvironmentHandler";
        }
    }
}
