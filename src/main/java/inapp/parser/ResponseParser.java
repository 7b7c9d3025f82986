package inapp.parser;

import inapp.action.ActionType;
import inapp.action.InAppAction;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import logger.Executors2;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads the parts of a fetched campaign payload: an HTML campaign's assets ("assets": relative path
 * -> address) and a native widget's action ({"action_type": "navigate", "value": ...}).
 */
public final class ResponseParser {
    private ResponseParser() {
    }

    /** The payload's assets; the ones read before a malformed entry when it has one. */
    public static Map<String, String> htmlMetaFromJson(JSONObject payload) {
        Map<String, String> assets = new LinkedHashMap<>();
        JSONObject assetJson = payload.optJSONObject("assets");
        try {
            Iterator<String> keys = assetJson == null ? java.util.Collections.emptyIterator() : assetJson.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                assets.put(key, assetJson.getString(key));
            }
        } catch (JSONException e) {
            Executors2.log(1, e, null, ResponseLogSupplier.INSTANCE$1, 4);
        }
        return assets;
    }

    /** The action, or null when its type is missing or unknown. */
    public static InAppAction actionFromJson(JSONObject json) {
        try {
            return new InAppAction(ActionType.valueOf(json.getString("action_type").toUpperCase(Locale.ROOT)), json.opt("value"));
        } catch (JSONException | IllegalArgumentException e) {
            Executors2.log(1, e, null, ResponseLogSupplier.INSTANCE, 4);
            return null;
        }
    }
}
