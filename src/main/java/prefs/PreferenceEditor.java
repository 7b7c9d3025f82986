package prefs;

import android.content.SharedPreferences;

import storage.Preferences;

/**
 * An app's in-app key-value storage; sharedPreferences reads and writes single values.
 */
public final class PreferenceEditor {
    public final Preferences sharedPreferences;

    public PreferenceEditor(SharedPreferences preferences) {
        this.sharedPreferences = new Preferences(preferences);
    }
}
