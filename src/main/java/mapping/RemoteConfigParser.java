package mapping;

import org.json.JSONObject;

import remoteconfig.RemoteConfig;

/**
 * Reads the stored remote configuration: "appState" ("allowed"/"blocked") and "inAppState" ("allowed"/"blocked");
 * a missing state keeps the default (allowed).
 */
public final class RemoteConfigParser {
    private RemoteConfigParser() {
    }

    public static JSONObject fromJson(JSONObject json) {
        return json;
    }

    public static RemoteConfig toRemoteConfig(JSONObject payload) {
        RemoteConfig config = new RemoteConfig();
        config.isAppEnabled = !"blocked".equals(payload.optString("appState", "allowed"));
        config.moduleStatus.isInAppEnabled = !"blocked".equals(payload.optString("inAppState", "allowed"));
        return config;
    }
}
