/*
 * Supplies fixed log texts for the attribute handler as a zero-argument Function0, where variant
 * alone picks the string; the stored handler does not change the result.
 */
package core.user;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class UserAttributeLog extends Lambda implements Function0 {

    public final int variant;

    public UserAttributeLog(final UserAttributeHandler handler, final int variant) {
        super(0);
        this.variant = variant;
        this.handler = handler;
    }

    public final UserAttributeHandler handler;

    @Override
    public final Object invoke() {
        // Variants 0 to 13 map to distinct messages; any other value, such as 14 or a negative
        // number, falls to the already-tracked message.
        switch (variant) {
            case 0:
                return "Core_UserAttributeHandler cacheAttribute(): Attribute to cache is USER_ATTRIBUTE_UNIQUE_ID will copy it to shared preference as well";
            case 1:
                return "Core_UserAttributeHandler getEventForCustomAttribute() : Not a valid date type";
            case 2:
                // Variants 2, 6 and 7 end in a colon and space with no detail after it, so they
                // serve as bare prefixes.
                return "Core_UserAttributeHandler getEventForTimestamp() : ";
            case 3:
                return "Core_UserAttributeHandler getEventForTimestamp() : Not a valid date type";
            case 4:
                return "Core_UserAttributeHandler processUserUniqueId(): Processing User Unique Id";
            case 5:
                return "Core_UserAttributeHandler processUserUniqueId(): Force logout the user";
            case 6:
                return "Core_UserAttributeHandler processUserUniqueId(): ";
            case 7:
                return "Core_UserAttributeHandler trackUserAttribute() : ";
            case 8:
                // Variants 7 and 8 differ only by the trailing colon and space.
                return "Core_UserAttributeHandler trackUserAttribute()";
            case 9:
                return "Core_UserAttributeHandler trackUserAttribute() : Data tracking is disabled";
            case 10:
                return "Core_UserAttributeHandler trackUserAttribute() Attribute name cannot be null or empty.";
            case 11:
                return "Core_UserAttributeHandler trackUserAttribute() : Filtering null values in Array if exists";
            case 12:
                return "Core_UserAttributeHandler trackUserAttribute() : No need to cache custom attributes, will track attribute.";
            case 13:
                return "Core_UserAttributeHandler trackUserAttribute() Cannot Track User Attribute with Empty Array Value";
            default:
                return "Core_UserAttributeHandler trackUserAttributeIfRequired() : Attribute Already tracked. Will not be sent to server.";
        }
    }
}
