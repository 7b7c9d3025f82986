package persistence;

import android.content.Context;

import model.SdkInstance;

import prefs.PreferenceEditor;

/**
 * Opens an app's in-app storage: one preferences file per app id.
 */
public final class DataStorageFactory {
    private DataStorageFactory() {
    }

    public static PreferenceEditor create(Context context, SdkInstance sdkInstance) {
        return new PreferenceEditor(context.getSharedPreferences("inapp_" + sdkInstance.instanceMeta.appId, Context.MODE_PRIVATE));
    }
}
