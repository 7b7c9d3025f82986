// Stand-in for Material's MaterialAttributes (resolve / resolveTypedValueOrThrow): resolves a theme attribute of a
// context; the OrThrow form refuses an attribute the theme does not set.
package com.google.android.gms.internal.measurement;

import android.content.Context;
import android.util.TypedValue;

public final class CampaignUtils {
    private CampaignUtils() {
    }

    public static TypedValue getTypedValue(Context context, int attributeResId) {
        TypedValue typedValue = new TypedValue();
        return context.getTheme().resolveAttribute(attributeResId, typedValue, true) ? typedValue : null;
    }

    public static TypedValue getTypedValueOrThrow(int attributeResId, Context context, String errorMessageComponent) {
        TypedValue typedValue = getTypedValue(context, attributeResId);
        if (typedValue == null) {
            throw new IllegalArgumentException(String.format("%1$s requires a value for the %2$s attribute to be set in your app theme. "
                    + "You can either set the attribute in your theme or update your theme to inherit from Theme.MaterialComponents "
                    + "(or a descendant).", errorMessageComponent, context.getResources().getResourceName(attributeResId)));
        }
        return typedValue;
    }
}
