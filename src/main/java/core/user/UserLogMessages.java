/*
 * Provides log texts for alias, unique id, identify and remote-config handling as a Function0
 * whose variant chooses the result, plus a shared instance whose invoke only returns Unit.
 */
package core.user;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class UserLogMessages extends Lambda implements Function0 {

    /**
     * Built through the one-argument constructor with arity 0, so its variant is 0 and invoke
     * returns Unit, which fits where a Function0 with no effect is required.
     */
    public static final UserLogMessages instance = new UserLogMessages(0);

    public final int variant;

    // Constructor of the shared instance; the variant is always 0.
    public UserLogMessages(final int arity) {
        super(arity);
        this.variant = 0;
    }

    @Override
    public final Object invoke() {
        // Only variant 0 returns Unit; 1 to 13 and every other nonzero value, negatives included,
        // return a String, so a caller using the result as text must not pass 0.
        switch (variant) {
            case 0:
                return Unit.INSTANCE;

            case 1:
                return "Core_UserAttributeHandler setAlias()";

            case 2:
                return "Core_UserAttributeHandler setAlias() : Data tracking is disabled";

            case 3:
                return "Core_UserAttributeHandler setAlias() : Not a supported Datatype. Supported Data-types: " +
                        "String, Int, Long, Double.";

            case 4:
                return "Core_UserAttributeHandler setAlias() current unique id same as same existing no need to update";

            case 5:
                return "Core_UserAttributeHandler setAlias() : ";

            case 6:
                return "Core_UserAttributeHandler setUniqueId()";

            case 7:
                return "Core_UserAttributeHandler setUniqueId() : Not a supported Datatype. Supported Data-types: " +
                        "String, Int, Long, Double.";

            case 8:
                return "Core_UserIdentityHandler identifyUser() : Identifying user with identifiers: ";

            case 9:
                return "Core_UserIdentityHandler onRemoteConfigUpdate() : ";

            case 10:
                return "Core_UserIdentityHandler onRemoteConfigUpdate() : No identifiers to update.";

            case 11:
                return "Core_UserIdentityHandler onRemoteConfigUpdate() : uid is not an identifier, nothing to copy.";

            case 12:
                return "Core_UserIdentityHandler onRemoteConfigUpdate() : USER_ATTRIBUTE_UNIQUE_ID is null or blank, nothing to copy";

            case 13:
                return "Core_UserIdentityHandler onRemoteConfigUpdate() : uid already present in stored identifiers, nothing to copy.";

            default:
                // The default text equals variant 9's, so the two cannot be told apart in a log.
                return "Core_UserIdentityHandler onRemoteConfigUpdate() : ";
        }
    }

    /**
     * Only variant is stored and super always gets arity 0; the second argument is not kept, so
     * invoke depends on variant alone.
     */
    public UserLogMessages(final int variant, final Object marker) {
        super(0);
        this.variant = variant;
    }
}
