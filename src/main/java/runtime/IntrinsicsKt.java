/*
 * Forwards null and equality checks to Kotlin's Intrinsics under the names callers use. The
 * aliases checkParameter and checkParameterNotNull run the parameter check, and checkValueNotNull
 * runs the expression check. Each check throws, as Intrinsics does, when the value is null; only
 * areEqual returns a result.
 */
package runtime;

import kotlin.jvm.internal.Intrinsics;

/**
 * Kotlin's Intrinsics under the name the callers use.
 */
public final class IntrinsicsKt {
    private IntrinsicsKt() {
    }

    public static void checkNotNullParameter(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void checkNotNullExpressionValue(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void checkNotNull(Object value) {
        Intrinsics.checkNotNull(value);
    }

    public static void checkParameter(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void checkParameterNotNull(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void checkValueNotNull(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    /**
     * Null-safe: two nulls are equal, null against non-null is not, otherwise first.equals(second)
     * decides.
     */
    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }
}
