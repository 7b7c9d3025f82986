/*
 * Copies JSON into Java collections that keep insertion order: objects become maps and string
 * arrays become sets.
 */
package utils;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** JSON helpers of the plugin payload parser. */
public final class JsonUtil {
    private JsonUtil() {
    }

    public static Map<String, Object> jsonToMap(JSONObject json) throws JSONException {
        Map<String, Object> map = new LinkedHashMap<>();
        Iterator<String> keys = json.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            // Values are stored as json.get returns them, so nested objects and arrays stay JSON
            // types.
            map.put(key, json.get(key));
        }
        return map;
    }

    public static Set<String> jsonArrayToSet(JSONArray array, boolean lowerCase) throws JSONException {
        Set<String> set = new LinkedHashSet<>();
        for (int i = 0; i < array.length(); i++) {
            String value = array.getString(i);
            // Locale.ROOT stops the device locale from changing letters. Duplicates collapse to
            // the first one, and with lowerCase set, "A" and "a" count as one.
            set.add(lowerCase ? value.toLowerCase(Locale.ROOT) : value);
        }
        return set;
    }
}
