/*
 * Converts org.json objects and arrays, maps, collections, Java arrays and plain values into
 * kotlinx.serialization JSON elements by recursion. toJsonObject walks a JSONObject's keys and
 * hands each value to toJsonElement. That method picks a case by runtime type and calls back into
 * toJsonObject or into itself for nested containers. Entries keep the order in which the source
 * yields them, because each result is filled through a LinkedHashMap or an ArrayList.
 */
package json;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonNull;
import kotlinx.serialization.json.JsonObject;

import org.json.JSONArray;
import org.json.JSONObject;

/** Turns org.json values, maps, collections, arrays and plain values into kotlinx JSON elements. */
public final class JsonConversions {
    private JsonConversions() {
    }

    public static JsonObject toJsonObject(JSONObject json) {
        Map<String, JsonElement> content = new LinkedHashMap<>();
        Iterator<String> keys = json.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            // opt returns the stored value without throwing, and a stored JSONObject.NULL is
            // mapped to JsonNull by toJsonElement.
            content.put(key, toJsonElement(json.opt(key)));
        }
        return new JsonObject(content);
    }

    public static JsonElement toJsonElement(Object value) {
        // Java null and JSONObject.NULL both become JsonNull. Without this check JSONObject.NULL
        // would reach the last case and become the string "null".
        if (value == null || value == JSONObject.NULL) {
            return JsonNull.INSTANCE;
        }
        if (value instanceof JsonElement) {
            return (JsonElement) value;
        }
        if (value instanceof Boolean) {
            return JsonElementKt.JsonPrimitive((Boolean) value);
        }
        if (value instanceof Number) {
            return JsonElementKt.JsonPrimitive((Number) value);
        }
        if (value instanceof JSONObject) {
            return toJsonObject((JSONObject) value);
        }
        if (value instanceof JSONArray) {
            JSONArray array = (JSONArray) value;
            List<JsonElement> items = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                items.add(toJsonElement(array.opt(i)));
            }
            return new JsonArray(items);
        }
        if (value instanceof Map) {
            Map<String, JsonElement> content = new LinkedHashMap<>();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                // Keys of any type become strings through String.valueOf, so a key 1 becomes "1"
                // and a null key becomes "null".
                content.put(String.valueOf(entry.getKey()), toJsonElement(entry.getValue()));
            }
            return new JsonObject(content);
        }
        // Primitive arrays such as int[] are read through reflection, with each element boxed, so
        // new int[]{1, 2} gives [1, 2].
        if (value instanceof Collection || value.getClass().isArray()) {
            List<JsonElement> items = new ArrayList<>();
            if (value instanceof Collection) {
                for (Object item : (Collection<?>) value) {
                    items.add(toJsonElement(item));
                }
            } else {
                for (int i = 0; i < Array.getLength(value); i++) {
                    items.add(toJsonElement(Array.get(value, i)));
                }
            }
            return new JsonArray(items);
        }
        // Anything left, such as a String or an enum constant, becomes a string primitive of its
        // toString.
        return JsonElementKt.JsonPrimitive(value.toString());
    }
}
