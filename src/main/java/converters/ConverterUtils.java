/*
 * Wraps a map as an org.json JSONObject, one key per map entry.
 */
package converters;

import java.util.Map;

import org.json.JSONObject;

/**
 * Map to JSON.
 */
public final class ConverterUtils {
    private ConverterUtils() {
    }

    public static JSONObject convert(Map<String, Object> values) {
        return new JSONObject(values);
    }
}
