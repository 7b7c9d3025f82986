/*
 * Lazy log text for the push action handler; invoke chooses a fixed text by kind, and handler is
 * kept with it but not used in any text.
 */
package modules;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Log text of the action handler.
 */
public final class ActionHandlerLogMessage extends Lambda implements Function0 {
    public final int kind;
    public final actionhandling.ActionHandler handler;

    public ActionHandlerLogMessage(int kind, actionhandling.ActionHandler handler) {
        super(0);
        this.kind = kind;
        this.handler = handler;
    }

    @Override
    public Object invoke() {
        // Kind 4 gives the not-a-copy-action text and 5 the no-suitable-action text; any other
        // value, negatives included, gives the bare onActionPerformed() prefix.
        switch (kind) {
            case 4:
                return "PushBase_ActionHandler copyText() : Not a copy action";
            case 5:
                return "PushBase_ActionHandler onActionPerformed() : Did not find a suitable action";
            default:
                return "PushBase_ActionHandler onActionPerformed() : ";
        }
    }
}
