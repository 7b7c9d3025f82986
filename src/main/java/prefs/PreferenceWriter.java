package prefs;

import android.content.SharedPreferences;

/**
 * Reads and writes plain values of one preferences file (putInt takes the value first).
 */
public final class PreferenceWriter {
    public final SharedPreferences preferences;

    public PreferenceWriter(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public void putInt(int value, String key) {
        preferences.edit().putInt(key, value).apply();
    }

    public void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public String getString(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }
}
