package parsing;

import android.os.Bundle;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

import common.Action;
import pushactions.NavigationAction;

/**
 * Turns one entry of a push payload's action list into an Action; "navigate" entries become a
 * NavigationAction with their "type", "value" and "kvPairs" (strings).
 */
public final class ActionParser {
    public Action parse(JSONObject json) throws JSONException {
        String name = json.getString("name");
        if ("copy".equals(name)) {
            return new pushactions.CopyAction(name, json, json.optString("value", ""));
        }
        if (!"navigate".equals(name)) {
            return new Action(name, json);
        }
        Bundle extras = null;
        JSONObject pairs = json.optJSONObject("kvPairs");
        if (pairs != null) {
            extras = new Bundle();
            Iterator<String> keys = pairs.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                extras.putString(key, pairs.getString(key));
            }
        }
        return new NavigationAction(name, json, json.getString("type"), json.optString("value", null), extras);
    }
}
