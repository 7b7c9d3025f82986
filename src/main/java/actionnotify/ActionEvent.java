package actionnotify;

import org.json.JSONObject;

/**
 * An SDK action the action listeners hear of: its type and its data.
 */
public final class ActionEvent {
    public final String type;
    public final JSONObject data;

    public ActionEvent(String type, JSONObject data) {
        this.type = type;
        this.data = data;
    }

    @Override
    public String toString() {
        return "ActionEvent(type=" + type + ", data=" + data + ")";
    }
}
