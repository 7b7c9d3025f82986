package app.messaging;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import model.SdkInstance;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import trigger.model.EventNode;

/**
 * Turns a campaign's trigger JSON into its path nodes. The trigger has a "primary_condition" and
 * may have a "secondary_condition". Each is a group: {"filter_operator": "and" | "or",
 * "filters": [...]}, whose items are nested groups (they carry "filter_operator") or events:
 * {"action_name", "attributes" (the attribute condition), "executed" (false: the event must not
 * happen, default true)}. An "or" group starts one branch per item, an "and" group chains its items
 * in order, and the secondary condition follows every last node of the primary one.
 */
public final class CampaignPathManager {
    public final SdkInstance sdkInstance;

    public CampaignPathManager(SdkInstance sdkInstance) {
        this.sdkInstance = sdkInstance;
    }

    /** The root nodes (EventNode) of the trigger's paths; each path is a tree of its own. */
    public Set buildPaths(JSONObject trigger) throws JSONException {
        List<Object[]> steps = new ArrayList<>();
        steps.add(new Object[]{trigger.getJSONObject("primary_condition"), true});
        JSONObject secondary = trigger.optJSONObject("secondary_condition");
        if (secondary != null) {
            steps.add(new Object[]{secondary, false});
        }
        return build(steps);
    }

    /** The nodes that start the given steps, each step an item and whether it is primary. */
    private Set<EventNode> build(List<Object[]> steps) throws JSONException {
        Set<EventNode> heads = new LinkedHashSet<>();
        if (steps.isEmpty()) {
            return heads;
        }
        JSONObject item = (JSONObject) steps.get(0)[0];
        Object primary = steps.get(0)[1];
        List<Object[]> rest = steps.subList(1, steps.size());
        if (!item.has("filter_operator")) {
            JSONObject attributes = item.optJSONObject("attributes");
            EventNode node = new EventNode(item.getString("action_name"), attributes == null ? new JSONObject() : attributes,
                    (Boolean) primary, !item.optBoolean("executed", true));
            node.nextNodes.addAll(build(rest));
            heads.add(node);
            return heads;
        }
        JSONArray filters = item.getJSONArray("filters");
        boolean chained = "and".equals(item.getString("filter_operator"));
        List<Object[]> chain = new ArrayList<>();
        for (int i = 0; i < filters.length(); i++) {
            Object[] step = {filters.getJSONObject(i), primary};
            if (chained) {
                chain.add(step);
                continue;
            }
            List<Object[]> branch = new ArrayList<>();
            branch.add(step);
            branch.addAll(rest);
            heads.addAll(build(branch));
        }
        if (chained) {
            chain.addAll(rest);
            heads.addAll(build(chain));
        }
        return heads;
    }
}
