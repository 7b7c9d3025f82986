package jsonutils;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/** Event attributes as a JSON object (a copy; empty for none). */
public final class JsonUtils {
    private JsonUtils() {
    }

    public static JSONObject toJson(Object attributes) throws JSONException {
        if (attributes instanceof JSONObject) {
            return new JSONObject(attributes.toString());
        }
        return attributes instanceof Map ? new JSONObject((Map) attributes) : new JSONObject();
    }
}
