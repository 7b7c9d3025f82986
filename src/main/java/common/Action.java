package common;

import org.json.JSONObject;

/**
 * One action of a push payload's "moe_action" list: its name (actionType) and its JSON.
 */
public class Action {
    public final String actionType;
    public final JSONObject payload;

    public Action(String actionType, JSONObject payload) {
        this.actionType = actionType;
        this.payload = payload;
    }
}
