/*
 * Wraps one SharedPreferences with typed getters and setters. Every write opens its own editor and
 * ends with apply, which updates memory at once and writes the file in the background. A read
 * right after a put therefore already sees the new value.
 */
package storage;

import android.content.SharedPreferences;

/**
 * The SDK's preference file for one instance (putInt takes the value first, as its callers do).
 */
public final class Preferences {
    public final SharedPreferences preferences;

    public Preferences(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    /**
     * Returns defaultValue when the key is absent; a key stored with another type makes
     * SharedPreferences throw ClassCastException.
     */
    public int getInt(String key, int defaultValue) {
        return preferences.getInt(key, defaultValue);
    }

    public void putInt(int value, String key) {
        preferences.edit().putInt(key, value).apply();
    }

    public String getString(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    public void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public long getLong(String key, long defaultValue) {
        return preferences.getLong(key, defaultValue);
    }

    public void putLong(String key, long value) {
        preferences.edit().putLong(key, value).apply();
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    public void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    /**
     * Removing an absent key changes nothing; after a removal, reads of that key return their
     * defaults.
     */
    public void remove(String key) {
        preferences.edit().remove(key).apply();
    }
}
