/*
 * Builds the log line lazily: the logger calls invoke only when it prints, so the session's
 * toString runs only then.
 */
package sessionlogs;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/** Lazy log text naming a new test in-app session. */
public final class SessionLogMessage extends Lambda implements Function0 {
    public final Object owner;
    public final Object session;
    public final int kind;

    public SessionLogMessage(Object owner, Object session, int kind) {
        super(0);
        this.owner = owner;
        this.session = session;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        // String concatenation appends the session, so a null session prints as "null".
        return "InApp_8.8.1_InAppController startNewSession() : " + session;
    }
}
