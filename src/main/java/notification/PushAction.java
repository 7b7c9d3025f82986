package notification;

import org.json.JSONObject;

/**
 * One action button of a push: its id, title and the action JSON it runs.
 */
public final class PushAction {
    public final String id;
    public final String title;
    public final JSONObject json;

    public PushAction(String id, String title, JSONObject json) {
        this.id = id;
        this.title = title;
        this.json = json;
    }
}
