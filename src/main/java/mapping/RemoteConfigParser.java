package mapping;

import org.json.JSONObject;

import remoteconfig.RemoteConfig;

/**
 * Reads the stored remote configuration: "appState" ("allowed"/"blocked"), "inAppState" ("allowed"/"blocked"),
 * "log" {"level", "enabled"}, "deviceAttributeTracking" and "sourceExtraKeys" (the extra keys of a traffic source); a
 * missing entry keeps the default.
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
        JSONObject log = payload.optJSONObject("log");
        if (log != null) {
            config.logConfig = new remotelog.RemoteLogConfig(log.optInt("level", config.logConfig.level), log.optBoolean("enabled", false));
        }
        config.trackingConfig = new remoteconfig.TrackingConfig(payload.optBoolean("deviceAttributeTracking", true));
        org.json.JSONArray extraKeys = payload.optJSONArray("sourceExtraKeys");
        for (int i = 0; extraKeys != null && i < extraKeys.length(); i++) {
            config.trackingConfig.extraKeys.add(extraKeys.optString(i));
        }
        return config;
    }
}
