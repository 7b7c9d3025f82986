package payloads;

import org.json.JSONObject;

/** The event that triggered a campaign: its name, the time and its attributes. */
public final class TriggerContext {
    public final String name;
    public final String timestamp;
    public final JSONObject attributes;

    public TriggerContext(String name, String timestamp, JSONObject attributes) {
        this.name = name;
        this.timestamp = timestamp;
        this.attributes = attributes;
    }
}
