package T9;

import kotlin.jvm.internal.Intrinsics;

/**
 * Kotlin's Intrinsics under its short name: e = checkNotNullParameter, a = areEqual.
 */
public final class h_2 {
    private h_2() {
    }

    public static void e(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static boolean a(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    /** b = checkNotNull. */
    public static void b(Object value) {
        Intrinsics.checkNotNull(value);
    }

    /** d = checkNotNullExpressionValue. */
    public static void d(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    /** h = throwUninitializedPropertyAccessException (a lateinit read before it was set). */
    public static void h(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }
}
