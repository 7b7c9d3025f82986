package common;

import android.content.Context;

import coreinstances.CoreInstanceProvider;

import java.util.Map;

import model.SdkInstance;

import repository.CoreRepository;

/**
 * The core handler of one instance (target is its SdkInstance): stores the values the app passes
 * in, and records the notification permission the user chose with the app version it was chosen on.
 */
public final class SharedHandler {
    public static final String KEY_PERMISSION = "notification_permission_state";
    public static final String KEY_PERMISSION_VERSION = "notification_permission_version";
    public static final String KEY_VALUES = "core_values_";

    public final Object target;

    public SharedHandler(SdkInstance target) {
        this.target = target;
    }

    /** Each entry is stored as text under its key. */
    public void process(Context context, Map map) {
        android.content.SharedPreferences.Editor editor = CoreInstanceProvider.getRepository(context, (SdkInstance) target).localRepository.storage.edit();
        for (Object entry : map.entrySet()) {
            Map.Entry e = (Map.Entry) entry;
            editor.putString(KEY_VALUES + e.getKey(), String.valueOf(e.getValue()));
        }
        editor.apply();
    }

    public void onPermissionGranted(Context context, CoreRepository repository, int versionCode) {
        savePermission(repository, true, versionCode);
    }

    public void onPermissionDenied(Context context, CoreRepository repository, int versionCode) {
        savePermission(repository, false, versionCode);
    }

    private void savePermission(CoreRepository repository, boolean granted, int versionCode) {
        repository.localRepository.storage.edit().putBoolean(KEY_PERMISSION, granted).putInt(KEY_PERMISSION_VERSION, versionCode).apply();
    }
}
