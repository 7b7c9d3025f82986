// Stands for androidx.core TypefaceCompat's static implementation holder.
package typeface;

import compat.TypefaceBuilder;

public final class TypefaceFactory {
    public static TypefaceBuilder impl = new TypefaceBuilder();

    private TypefaceFactory() {
    }
}
