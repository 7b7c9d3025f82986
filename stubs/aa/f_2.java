// Stand-in for kotlin's StringsKt (renamed): r0(mask, s, text) is lastIndexOf(text) with default
// arguments; A0(s, missing) is substringAfterLast('.', missing). Both hand on to StringsKt.
package aa;

public final class f_2 {
    private f_2() {
    }

    public static int r0(int mask, String text, String search) {
        return kotlin.text.StringsKt.lastIndexOf(text, search, kotlin.text.StringsKt.getLastIndex(text), false);
    }

    public static String A0(String text, String missing) {
        return kotlin.text.StringsKt.substringAfterLast(text, '.', missing);
    }
}
