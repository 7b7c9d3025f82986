package text;

import kotlin.text.StringsKt;

/**
 * Kotlin's text helpers under the name the callers use.
 */
public final class StringUtils {
    private StringUtils() {
    }

    public static boolean isBlank(CharSequence text) {
        return StringsKt.isBlank(text);
    }
}
