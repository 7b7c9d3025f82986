/*
 * Builds a log text of the app's push listener, only when invoked. Kind 0 says a payload was
 * received, and any other kind gives the tag with that number, for example "PushMessageListener :
 * 2".
 */
package listenerlog;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Log text of the app's push listener.
 */
public final class ListenerLogMessage extends Lambda implements Function0 {
    public final pushbase.PushMessageListener listener;
    public final int kind;

    public ListenerLogMessage(pushbase.PushMessageListener listener, int kind) {
        super(0);
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return kind == 0 ? "PushMessageListener onNotificationReceived() : payload received" : "PushMessageListener : " + kind;
    }
}
