/*
 * Lazy log text for one push action: a prefix picked by kind, followed by the action's type. Kind
 * 0 gives the copyText prefix and any other kind gives onActionPerformed, so kind 1 with type
 * navigate gives "... onActionPerformed() : navigate".
 */
package pushclick;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Log text of one action being run.
 */
public final class ActionLogMessage extends Lambda implements Function0 {
    public final actionhandling.ActionHandler handler;
    public final common.Action action;
    public final int kind;

    public ActionLogMessage(actionhandling.ActionHandler handler, common.Action action, int kind) {
        super(0);
        this.handler = handler;
        this.action = action;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return (kind == 0 ? "PushBase_ActionHandler copyText() : " : "PushBase_ActionHandler onActionPerformed() : ") + action.actionType;
    }
}
