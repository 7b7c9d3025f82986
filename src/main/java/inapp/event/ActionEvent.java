package inapp.event;

import inapp.request.ActionRequest;
import inapp.type.ActionType;

/**
 * One click event for the plugin's host: its type and the click it reports.
 */
public final class ActionEvent {
    public final ActionType type;
    public final ActionRequest request;

    public ActionEvent(ActionType type, ActionRequest request) {
        this.type = type;
        this.request = request;
    }
}
