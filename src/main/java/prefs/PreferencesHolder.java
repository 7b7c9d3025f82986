package prefs;

import android.content.SharedPreferences;

/**
 * Plain values of an instance's preferences, through its store.
 */
public final class PreferencesHolder {
    public final storage.Preferences store;

    public PreferencesHolder(SharedPreferences preferences) {
        this.store = new storage.Preferences(preferences);
    }
}
