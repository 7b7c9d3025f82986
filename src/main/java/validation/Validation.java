package validation;

/** Rejects text the Dart side sends for a missing value. */
public final class Validation {
    private Validation() {
    }

    public static boolean isValidText(String text) {
        return inapp.InAppUtils.isValidText(text);
    }
}
