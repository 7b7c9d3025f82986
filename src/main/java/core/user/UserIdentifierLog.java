/*
 * Formats two log lines from updateIdentifier, one for the incoming and one for the stored
 * identifiers, from a Map captured at construction.
 */
package core.user;

import java.util.Map;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class UserIdentifierLog extends Lambda implements Function0 {

    public final int variant;

    public UserIdentifierLog(final UserIdentityHandler handler, final Map identifiers, final int variant) {
        super(0);
        this.variant = variant;
        this.handler = handler;
        this.identifiers = identifiers;
    }

    public final UserIdentityHandler handler;

    public final Map identifiers;

    @Override
    public final Object invoke() {
        switch (variant) {
            case 0:
                return "Core_UserIdentityHandler updateIdentifier() : incoming identifiers: " + identifiers;
            default:
                // Any variant other than 0 lands here; a null map, as the stored identifiers are
                // when none were saved, prints as null.
                return "Core_UserIdentityHandler updateIdentifier() : stored identifiers:" + identifiers;
        }
    }
}
