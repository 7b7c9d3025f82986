package configloader;

import android.content.Context;

import coreinstances.CoreInstanceProvider;

import mapping.RemoteConfigParser;

import model.SdkInstance;

import org.json.JSONException;
import org.json.JSONObject;

import remoteconfig.RemoteConfig;
import remoteconfig.TrackingConfig;
import remotelog.RemoteLogConfig;

/**
 * Loads the remote config last stored for an instance (JSON {"appState", "inAppState", "log": {"level", "enabled"},
 * "deviceAttributeTracking"}); with none stored, the defaults.
 */
public final class ConfigLoader {
    public static final String KEY_REMOTE_CONFIG = "remote_configuration";

    public final int kind;

    public ConfigLoader(int kind) {
        this.kind = kind;
    }

    public RemoteConfig load(Context context, SdkInstance instance) throws JSONException {
        String stored = CoreInstanceProvider.getRepository(context, instance).localRepository.storage.getString(KEY_REMOTE_CONFIG, null);
        if (stored == null) {
            return new RemoteConfig();
        }
        JSONObject json = new JSONObject(stored);
        RemoteConfig config = RemoteConfigParser.toRemoteConfig(json);
        JSONObject log = json.optJSONObject("log");
        if (log != null) {
            config.logConfig = new RemoteLogConfig(log.optInt("level", config.logConfig.level), log.optBoolean("enabled", false));
        }
        config.trackingConfig = new TrackingConfig(json.optBoolean("deviceAttributeTracking", true));
        return config;
    }
}
