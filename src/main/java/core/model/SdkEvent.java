package core.model;

import org.json.JSONObject;

/**
 * An event the app tracked, as the trigger evaluator receives it: its name and attributes.
 */
public final class SdkEvent {
    public final String name;
    public final JSONObject attributes;

    public SdkEvent(String name, JSONObject attributes) {
        this.name = name;
        this.attributes = attributes;
    }

    @Override
    public String toString() {
        return "SdkEvent(name=" + name + ", attributes=" + attributes + ")";
    }
}
