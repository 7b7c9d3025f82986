package notification;

/**
 * The texts of a push: title, message and summary (sub text).
 */
public final class NotificationText {
    public final String title;
    public final String message;
    public final String summary;

    public NotificationText(String title, String message, String summary) {
        this.title = title;
        this.message = message;
        this.summary = summary;
    }
}
