/*
 * Extends Kotlin's Lambda with arity 0 so it can serve as a lazy Function0 log text. The owner is
 * stored but not read when the text is built.
 */
package inapp;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/** Lazy log texts of starting a test in-app session. */
public final class SessionMessages extends Lambda implements Function0 {
    public final int index;
    public final Object owner;

    public SessionMessages(int index, Object owner) {
        super(0);
        this.index = index;
        this.owner = owner;
    }

    @Override
    public Object invoke() {
        // Only the exact index 26 picks the no-stored-session text. Every other index gives the
        // replacement text.
        return index == 26 ? "InApp_8.8.1_InAppController startNewSession() : No stored session, starting one"
                : "InApp_8.8.1_InAppController startNewSession() : Session exists, replacing it";
    }
}
