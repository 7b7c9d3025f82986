/*
 * Lazy log texts for building a push click action, chosen by kind through a switch when invoke
 * runs. Kinds 0 to 3 belong to buildNotificationAction. Any other kind, such as 4, gives the
 * parseMoEActions prefix.
 */
package push.helper;

import app.messaging.AppMessagingHandler;

import functions.Producer;

import runtime.BaseLambda;

/**
 * Log texts of the push click action resolver (AppMessagingHandler type 20), by kind.
 */
public final class RedirectionLogMessage extends BaseLambda implements Producer {
    public final AppMessagingHandler handler;
    public final int kind;

    public RedirectionLogMessage(AppMessagingHandler handler, int kind) {
        super(0);
        this.handler = handler;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0:
                return "PushBase_RedirectionHandler buildNotificationAction() : building the click action";
            case 1:
                return "PushBase_RedirectionHandler buildNotificationAction() : payload has moe_action";
            case 2:
                return "PushBase_RedirectionHandler buildNotificationAction() : using the payload's URL or extras";
            case 3:
                // Kind 3 is a bare prefix with nothing after the colon.
                return "PushBase_RedirectionHandler buildNotificationAction() : ";
            default:
                return "PushBase_RedirectionHandler parseMoEActions() : ";
        }
    }
}
