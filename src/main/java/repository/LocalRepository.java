package repository;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import storage.CachedAttribute;

/**
 * The stored state of one SDK instance, kept in its own preferences file so that it outlives the
 * objects that wrote it.
 */
public final class LocalRepository {
    static final String KEY_IDENTIFIERS = "user_identifiers";
    static final String KEY_PREVIOUS_IDENTIFIERS = "user_previous_identifiers";
    static final String KEY_UNIQUE_ID = "user_attribute_unique_id";
    static final String KEY_ATTRIBUTES = "user_attribute_cache";

    public static final String KEY_SDK_ENABLED = "sdk_enabled";
    public static final String KEY_STORAGE_ENABLED = "storage_enabled";
    public static final String KEY_LOG_ENABLED = "log_enabled";
    static final String KEY_DEBUGGER_LOG = "debugger_log_config";

    public final SharedPreferences storage;
    /** The same preferences as the writer of plain values (prefs.PreferencesHolder). */
    public final Object preferences;
    /** The instance this repository belongs to, once a core provider has handed it out. */
    public volatile Object sdkInstance;

    public LocalRepository(Context context, String appId) {
        this.storage = context.getApplicationContext().getSharedPreferences("sdk_core_" + appId, Context.MODE_PRIVATE);
        this.preferences = new prefs.PreferencesHolder(storage);
    }

    /** Whether the SDK is on for this instance (stored by the compliance handler). */
    public boolean isEnabled() {
        return storage.getBoolean(KEY_SDK_ENABLED, true);
    }

    public boolean isStorageEnabled() {
        return storage.getBoolean(KEY_STORAGE_ENABLED, true);
    }

    public boolean isLogEnabled() {
        return storage.getBoolean(KEY_LOG_ENABLED, false);
    }

    /** The stored debugger log config; none stored gives a disabled one with expiry -1. */
    public features.DebuggerLogConfig getDebuggerLogConfig() {
        try {
            JSONObject json = new JSONObject(storage.getString(KEY_DEBUGGER_LOG, "{}"));
            return new features.DebuggerLogConfig(json.optInt("level", 3), json.optLong("expiry", -1L), json.optBoolean("enabled", false));
        } catch (JSONException e) {
            return new features.DebuggerLogConfig(3, -1L, false);
        }
    }

    /** The user's identity as the app can read it: the unique id and the identifiers, where stored. */
    public Map getUserInfo() {
        Map<String, Object> info = new LinkedHashMap<>();
        if (getUid() != null) {
            info.put("uniqueId", getUid());
        }
        Map<String, String> identifiers = getIdentifiers();
        if (identifiers != null) {
            info.put("identifiers", new JSONObject(identifiers));
        }
        return info;
    }

    /** The stored identifiers, or null when none were ever stored. */
    public Map<String, String> getIdentifiers() {
        return readMap(KEY_IDENTIFIERS);
    }

    public Map<String, String> getPreviousIdentifiers() {
        return readMap(KEY_PREVIOUS_IDENTIFIERS);
    }

    public String getUid() {
        return storage.getString(KEY_UNIQUE_ID, null);
    }

    public CachedAttribute getAttribute(String name) {
        try {
            JSONObject entry = new JSONObject(storage.getString(KEY_ATTRIBUTES, "{}")).optJSONObject(name);
            return entry == null ? null : new CachedAttribute(name, entry.getString("value"), entry.getLong("time"));
        } catch (JSONException e) {
            return null;
        }
    }

    Map<String, String> readMap(String key) {
        String text = storage.getString(key, null);
        if (text == null) {
            return null;
        }
        try {
            JSONObject json = new JSONObject(text);
            Map<String, String> map = new LinkedHashMap<>();
            for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                String name = keys.next();
                map.put(name, json.getString(name));
            }
            return map;
        } catch (JSONException e) {
            return null;
        }
    }
}
