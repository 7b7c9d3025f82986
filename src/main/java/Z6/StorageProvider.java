package Z6;

import android.content.Context;

import java.util.LinkedHashMap;

import storage.PreferenceStore;
import storage.Preferences;

/**
 * The core storage provider: the SDK's shared preferences (getPreferences(context), through
 * PreferenceStore) and the per-instance storage cache (storageCache: app id to
 * C6.CachedCoreStorage), evicted when an instance's storage changes encryption.
 */
public final class StorageProvider {
    public static final LinkedHashMap storageCache = new LinkedHashMap();

    private StorageProvider() {
    }

    public static void ensureInitialised() {
        PreferenceStore.ensureInitialised();
    }

    public static Preferences getPreferences(Context context) {
        return new Preferences(PreferenceStore.getPreferences(context));
    }

    /** The cached storage of an instance, opened on first use. */
    public static C6.CachedCoreStorage storageFor(Context context, model.SdkInstance sdkInstance) {
        synchronized (StorageProvider.class) {
            C6.CachedCoreStorage cached = (C6.CachedCoreStorage) storageCache.get(sdkInstance.instanceMeta.appId);
            if (cached == null) {
                cached = new C6.CachedCoreStorage(new a7.CoreStorage(context, sdkInstance));
                storageCache.put(sdkInstance.instanceMeta.appId, cached);
            }
            return cached;
        }
    }
}
