/*
 * Lazy log text for a notification permission answer, built only when invoked, with the status
 * appended by string concatenation.
 */
package repositorylogs;

import kotlin.jvm.functions.Function0;

import runtime.BaseLambda;

/**
 * Log text of a notification permission answer.
 */
public final class StatusMessage extends BaseLambda implements Function0 {
    public final common.SharedHandler owner;
    public final int kind;
    public final sdkconfig.PermissionStatus status;

    public StatusMessage(common.SharedHandler owner, int kind, sdkconfig.PermissionStatus status) {
        super(0);
        this.owner = owner;
        this.kind = kind;
        this.status = status;
    }

    @Override
    public Object invoke() {
        // Kind 16 names onPermissionResult, and any other kind gives the class tag plus the
        // status. A null status appears as "null".
        switch (kind) {
            case 16:
                return "Core_CoreController onPermissionResult() : " + status;
            default:
                return "Core_CoreController " + status;
        }
    }
}
