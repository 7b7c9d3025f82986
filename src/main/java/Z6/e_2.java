package Z6;

import android.content.Context;

import java.util.LinkedHashMap;

import storage.PreferenceStore;
import storage.Preferences;

/**
 * The core storage provider: the SDK's shared preferences (a(context), through PreferenceStore)
 * and the per-instance storage cache (a: app id to C6.a_2), evicted when an instance's storage
 * changes encryption.
 */
public final class e_2 {
    public static final LinkedHashMap a = new LinkedHashMap();

    private e_2() {
    }

    public static void b() {
        PreferenceStore.ensureInitialised();
    }

    public static Preferences a(Context context) {
        return new Preferences(PreferenceStore.getPreferences(context));
    }

    /** The cached storage of an instance, opened on first use. */
    public static C6.a_2 storageFor(Context context, model.SdkInstance sdkInstance) {
        synchronized (e_2.class) {
            C6.a_2 cached = (C6.a_2) a.get(sdkInstance.instanceMeta.appId);
            if (cached == null) {
                cached = new C6.a_2(new a7.g_2(context, sdkInstance));
                a.put(sdkInstance.instanceMeta.appId, cached);
            }
            return cached;
        }
    }
}
