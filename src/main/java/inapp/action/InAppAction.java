package inapp.action;

/**
 * An in-app action with what the campaign gave with it (a screen or URL for navigation, key-values
 * for a custom action).
 */
public final class InAppAction extends BasicAction {
    public final Object data;

    public InAppAction(ActionType actionType, Object data) {
        super(actionType);
        this.data = data;
    }

    @Override
    public String toString() {
        return "InAppAction(actionType=" + actionType + ", data=" + data + ")";
    }
}
