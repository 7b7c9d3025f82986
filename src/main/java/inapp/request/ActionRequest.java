package inapp.request;

/**
 * The data of one in-app click: the action and the campaign payload it came from.
 */
public final class ActionRequest {
    public final Object action;
    public final Object payload;

    public ActionRequest(Object action, Object payload) {
        this.action = action;
        this.payload = payload;
    }

    @Override
    public String toString() {
        return "ActionRequest(action=" + action + ", payload=" + payload + ")";
    }
}
