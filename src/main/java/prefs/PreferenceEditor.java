package prefs;

import android.content.SharedPreferences;

/**
 * An app's in-app key-value storage; sharedPreferences reads and writes single values.
 */
public final class PreferenceEditor {
    public final Store sharedPreferences;

    public PreferenceEditor(SharedPreferences preferences) {
        this.sharedPreferences = new Store(preferences);
    }

    /** Typed reads with a default, and writes applied at once. */
    public static final class Store {
        private final SharedPreferences preferences;

        Store(SharedPreferences preferences) {
            this.preferences = preferences;
        }

        public long getLong(String key, long defaultValue) {
            return preferences.getLong(key, defaultValue);
        }

        public void putLong(String key, long value) {
            preferences.edit().putLong(key, value).apply();
        }

        public String getString(String key, String defaultValue) {
            return preferences.getString(key, defaultValue);
        }

        public void putString(String key, String value) {
            preferences.edit().putString(key, value).apply();
        }

        public void remove(String key) {
            preferences.edit().remove(key).apply();
        }

        public boolean getBoolean(String key, boolean defaultValue) {
            return preferences.getBoolean(key, defaultValue);
        }

        public void putBoolean(String key, boolean value) {
            preferences.edit().putBoolean(key, value).apply();
        }
    }
}
