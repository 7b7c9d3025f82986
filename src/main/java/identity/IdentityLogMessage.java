package identity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/** Lazy log texts of adding the stored uid to the user identities: the core's texts 9 to 14 (UserLogMessages). */
public final class IdentityLogMessage extends Lambda implements Function0 {
    public final int index;
    public final Object handler;

    public IdentityLogMessage(int index, Object handler) {
        super(0);
        this.index = index;
        this.handler = handler;
    }

    @Override
    public Object invoke() {
        return new core.user.UserLogMessages(index, handler).invoke();
    }
}
