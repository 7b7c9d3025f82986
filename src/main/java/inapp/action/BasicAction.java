package inapp.action;

/**
 * An in-app action with no data besides its type.
 */
public class BasicAction {
    public final ActionType actionType;

    public BasicAction(ActionType actionType) {
        this.actionType = actionType;
    }

    @Override
    public String toString() {
        return "Action(actionType=" + actionType + ")";
    }
}
