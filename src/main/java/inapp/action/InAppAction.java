package inapp.action;

/**
 * An action of an in-app click: its kind and what the campaign gave with it (a screen or URL for
 * navigation, key-values for a custom action).
 */
public final class InAppAction {
    /** The kinds in the order the click handlers branch on. */
    public enum Kind {
        DISMISS, TRACK_DATA, NAVIGATE, SHARE, COPY_TEXT, CALL, SMS, CUSTOM_ACTION
    }

    public final Kind type;
    public final Object data;

    public InAppAction(Kind type, Object data) {
        this.type = type;
        this.data = data;
    }

    @Override
    public String toString() {
        return "InAppAction(type=" + type + ", data=" + data + ")";
    }
}
