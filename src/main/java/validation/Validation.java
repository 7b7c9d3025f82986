package validation;

/** Rejects text the Dart side sends for a missing value. */
public final class Validation {
    private Validation() {
    }

    public static boolean isValidText(String text) {
        return text != null && !text.trim().isEmpty() && !"null".equals(text) && !"undefined".equals(text);
    }
}
