package checks;

import kotlin.jvm.internal.Intrinsics;

/** Kotlin's null and equality checks under the names the callers use. */
public final class Checks {
    private Checks() {
    }

    public static void checkParam(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void checkValue(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static boolean same(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }
}
