/*
 * Supplies the fixed log texts of UserIdentityHandler, chosen by variant through a lazily
 * evaluated Function0.
 */
package core.user;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class UserIdentityLog extends Lambda implements Function0 {

    public final int variant;

    public UserIdentityLog(final UserIdentityHandler handler, final int variant) {
        super(0);
        this.variant = variant;
        this.handler = handler;
    }

    public final UserIdentityHandler handler;

    @Override
    public final Object invoke() {
        // Variants 0 and 2 are the bare prefixes logged with a caught exception in setAlias and
        // trackUserAttributes; 1 and 3 to 5 mark the update, empty, first-set and no-change paths.
        // Values above 4 or below 0 give the no-change text.
        switch (variant) {
            case 0:
                return "Core_UserIdentityHandler onAliasTracked() : ";
            case 1:
                return "Core_UserIdentityHandler updateIdentity() : Identity will batch existing data and update identity.";
            case 2:
                return "Core_UserIdentityHandler updateIdentifier() : ";
            case 3:
                return "Core_UserIdentityHandler updateIdentifier() : No identifiers to update.";
            case 4:
                return "Core_UserIdentityHandler updateIdentifier() : No identifiers set earlier.";
            default:
                return "Core_UserIdentityHandler updateIdentity() : All the set identities are already present, nothing to process";
        }
    }
}
