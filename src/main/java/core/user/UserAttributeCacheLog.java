/*
 * Builds one of three log messages about caching a user attribute, picked by variant, as a lazily
 * evaluated Function0.
 */
package core.user;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import storage.CachedAttribute;

public final class UserAttributeCacheLog extends Lambda implements Function0 {

    public final int variant;

    public UserAttributeCacheLog(final UserAttributeHandler handler, final CachedAttribute attribute, final int variant) {
        super(0);
        this.variant = variant;
        this.handler = handler;
        this.attribute = attribute;
    }

    public final UserAttributeHandler handler;

    public final CachedAttribute attribute;

    @Override
    public final Object invoke() {
        // Variant 1 prints only the attribute's value field; variant 0 and every other value print
        // the whole CachedAttribute through its toString.
        switch (variant) {
            case 0:
                return "Core_UserAttributeHandler cacheAttribute() : Will cache attribute: " + attribute;
            case 1:
                return "Core_UserAttributeHandler trackUserAttribute() Not an acceptable unique id " + attribute.value;
            default:
                return "Core_UserAttributeHandler trackUserAttribute(): Saved user attribute: " + attribute;
        }
    }
}
