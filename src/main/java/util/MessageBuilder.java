/*
 * Appends two more pieces to a StringBuilder the caller has already started, and returns the whole
 * text; the builder itself stays changed.
 */
package util;

/**
 * The compiler's outlined string concatenation.
 */
public final class MessageBuilder {
    private MessageBuilder() {
    }

    public static String buildMessage(StringBuilder sb, String middle, String end) {
        return sb.append(middle).append(end).toString();
    }

    public static String buildMessage(StringBuilder sb, String middle, char end) {
        return sb.append(middle).append(end).toString();
    }
}
