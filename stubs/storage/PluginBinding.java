// Stands for Firebase Messaging's SharedPreferencesQueue: the queue, its preferences, key and item separator.
package storage;

import android.content.SharedPreferences;

import java.util.ArrayDeque;

public final class PluginBinding {
    public final Object queue = new ArrayDeque<String>();
    public final Object preferences;
    public final Object key;
    public final Object separator;

    public PluginBinding(SharedPreferences preferences, String key, String separator) {
        this.preferences = preferences;
        this.key = key;
        this.separator = separator;
    }
}
