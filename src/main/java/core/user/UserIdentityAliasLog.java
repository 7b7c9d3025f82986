/*
 * Logs identifier maps built as a Kotlin MapBuilder: variants 0 and 1 report the updated and
 * previous identities from alias handling, and 2 and 3 the merged identity from an update.
 */
package core.user;

import kotlin.collections.builders.MapBuilder;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class UserIdentityAliasLog extends Lambda implements Function0 {

    public final int variant;

    public UserIdentityAliasLog(final UserIdentityHandler handler, final MapBuilder identifiers, final int variant) {
        super(0);
        this.variant = variant;
        this.handler = handler;
        this.identifiers = identifiers;
    }

    public final UserIdentityHandler handler;

    public final MapBuilder identifiers;

    @Override
    public final Object invoke() {
        // The map is concatenated through its toString, so every key and value is printed; any
        // variant above 2 or below 0 gives the merged-identifiers text.
        switch (variant) {
            case 0:
                return "Core_UserIdentityHandler onAliasTracked() : Updated Identifiers: " + identifiers;
            case 1:
                return "Core_UserIdentityHandler onAliasTracked() : Previous Identifiers: " + identifiers;
            case 2:
                return "Core_UserIdentityHandler updateIdentifier() : update identifiers:" + identifiers;
            default:
                return "Core_UserIdentityHandler updateIdentifier() : Merged identifiers: " + identifiers;
        }
    }
}
