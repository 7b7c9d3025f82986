package inapp.request;

/**
 * The data of one in-app click: the action, the campaign payload it came from, and the action
 * handler (its activity and SDK instance) that ran it.
 */
public final class ActionRequest {
    public final Object action;
    public final Object payload;
    public final inapp.handler.ActionHandler handler;

    public ActionRequest(Object action, Object payload, inapp.handler.ActionHandler handler) {
        this.action = action;
        this.payload = payload;
        this.handler = handler;
    }

    @Override
    public String toString() {
        return "ActionRequest(action=" + action + ", payload=" + payload + ")";
    }
}
