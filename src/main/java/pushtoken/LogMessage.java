/*
 * Supplies one of two lazy log texts for notifying push-token listeners, chosen by kind.
 */
package pushtoken;

import kotlin.jvm.functions.Function0;

import runtime.BaseLambda;

/** Deferred log texts of the push-token listeners' notification. */
public final class LogMessage extends BaseLambda implements Function0 {
    public static final LogMessage LISTENER_FAILED = new LogMessage(0);
    public static final LogMessage NOTIFY_FAILED = new LogMessage(1);

    public final int kind;

    public LogMessage(int kind) {
        super(0);
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        // Kind 0 gives the listener-failure text; any other kind, including NOTIFY_FAILED's 1,
        // gives the bare prefix.
        return kind == 0 ? "PushBase_TokenHandler notifyTokenAvailable() : a listener failed" : "PushBase_TokenHandler notifyTokenAvailable() : ";
    }
}
