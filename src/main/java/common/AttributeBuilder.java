package common;

import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * The attributes of one event, in the order added; persist false marks a non-interactive event.
 */
public final class AttributeBuilder {
    public final Map<String, Object> attributes = new LinkedHashMap<>();
    public boolean persist = true;

    public AttributeBuilder add(Object value, String name) {
        attributes.put(name, value);
        return this;
    }

    public JSONObject build() {
        return new JSONObject(attributes);
    }
}
