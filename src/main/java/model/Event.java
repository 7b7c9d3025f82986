/*
 * Captures an event's name, attributes and creation time once, and prebuilds its JSON data point
 * string at construction.
 */
package model;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A tracked event as a data point: {"N": name, "A": attributes, "time": createdAt}.
 */
public final class Event {
    public final String name;
    /**
     * This initializer runs before the constructor body, so the data point built below carries the
     * same time as this field.
     */
    public final long createdAt = System.currentTimeMillis();
    public final String dataPoint;
    public final JSONObject attributes;

    public Event(String name, JSONObject attributes) {
        this.name = name;
        this.attributes = attributes;
        String point;
        try {
            // If building the JSON throws, dataPoint falls back to "{}", so it is never null even
            // when the JSON fails.
            point = new JSONObject().put("name", name).put("attrs", attributes).put("time", createdAt).toString();
        } catch (JSONException e) {
            point = "{}";
        }
        this.dataPoint = point;
    }

    @Override
    public String toString() {
        return "Event(name=" + name + ", attributes=" + attributes + ")";
    }
}
