package identity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/** Lazy log texts of adding the stored uid to the user identities. */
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
        switch (index) {
            case 9:
                return "Core_UserIdentityHandler syncUidIdentity() : ";
            case 10:
                return "Core_UserIdentityHandler syncUidIdentity() : No identifiers configured";
            case 11:
                return "Core_UserIdentityHandler syncUidIdentity() : uid is not a tracked identity";
            case 12:
                return "Core_UserIdentityHandler syncUidIdentity() : No stored uid";
            case 13:
                return "Core_UserIdentityHandler syncUidIdentity() : uid already in identities";
            default:
                return "Core_UserIdentityHandler syncUidIdentity() : failed";
        }
    }
}
