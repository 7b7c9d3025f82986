package storage;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The SDK's preferences shared by all instances (keys carry the app id where they belong to one).
 */
public final class PreferenceStore {
    public static final String NAME = "sdk_common_preferences";
    private static volatile SharedPreferences preferences;
    private static Object lock;

    private PreferenceStore() {
    }

    public static synchronized void ensureInitialised() {
        if (lock == null) {
            lock = new Object();
        }
    }

    public static SharedPreferences getPreferences(Context context) {
        ensureInitialised();
        synchronized (lock) {
            if (preferences == null) {
                preferences = context.getApplicationContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
            }
            return preferences;
        }
    }
}
