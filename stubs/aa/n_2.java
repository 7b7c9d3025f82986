// Stand-in for kotlin's StringsKt (renamed): h0(s, prefix) is startsWith, handed on to StringsKt.
package aa;

public final class n_2 {
    private n_2() {
    }

    public static boolean h0(String text, String prefix) {
        return kotlin.text.StringsKt.startsWith(text, prefix, false);
    }
}
