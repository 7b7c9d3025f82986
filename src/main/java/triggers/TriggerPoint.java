package triggers;

import org.json.JSONObject;

/**
 * A tracked event as the trigger module sees it: its name and attributes.
 */
public final class TriggerPoint {
    public final String name;
    public final JSONObject attributes;

    public TriggerPoint(String name, JSONObject attributes) {
        this.name = name;
        this.attributes = attributes;
    }
}
