package trigger.model;

import java.util.LinkedHashSet;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One event of a campaign path: the event name, its attribute condition, whether it belongs to the
 * primary or the secondary condition, whether the event must NOT happen (hasNot), whether it has
 * been matched, and the nodes that may follow it.
 */
public final class EventNode {
    public final String eventName;
    public final JSONObject conditionAttributes;
    public final boolean primary;
    public final boolean hasNotExecuted;
    public boolean matched;
    public final Set<EventNode> nextNodes = new LinkedHashSet<>();

    public EventNode(String eventName, JSONObject conditionAttributes, boolean primary, boolean hasNotExecuted) {
        this.eventName = eventName;
        this.conditionAttributes = conditionAttributes;
        this.primary = primary;
        this.hasNotExecuted = hasNotExecuted;
    }

    public JSONObject toJson() throws JSONException {
        JSONArray next = new JSONArray();
        for (EventNode node : nextNodes) {
            next.put(node.toJson());
        }
        return new JSONObject().put("event_name", eventName).put("attributes", conditionAttributes)
                .put("primary", primary).put("has_not", hasNotExecuted).put("matched", matched).put("next", next);
    }

    public static EventNode fromJson(JSONObject json) throws JSONException {
        EventNode node = new EventNode(json.getString("event_name"), json.getJSONObject("attributes"),
                json.getBoolean("primary"), json.getBoolean("has_not"));
        node.matched = json.getBoolean("matched");
        JSONArray next = json.getJSONArray("next");
        for (int i = 0; i < next.length(); i++) {
            node.nextNodes.add(fromJson(next.getJSONObject(i)));
        }
        return node;
    }

    @Override
    public String toString() {
        try {
            return toJson().toString();
        } catch (JSONException e) {
            return eventName;
        }
    }
}
