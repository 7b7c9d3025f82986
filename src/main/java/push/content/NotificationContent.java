/*
 * Immutable holder of a notification's title, main text and sub text, all set once in the
 * constructor.
 */
package push.content;

/**
 * The texts a notification shows.
 */
public final class NotificationContent {
    public final String title;
    public final String text;
    public final String subText;

    public NotificationContent(String title, String text, String subText) {
        this.title = title;
        this.text = text;
        this.subText = subText;
    }
}
