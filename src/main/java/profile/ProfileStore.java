/*
 * Builds an ordered map of device and app facts for one SDK instance, read fresh from the context
 * and Build on each call.
 */
package profile;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import core.utils.NotificationUtils;

import java.util.LinkedHashMap;
import java.util.Map;

import model.SdkInstance;

/**
 * The device and app facts a server request describes the user's device with.
 */
public final class ProfileStore {
    private ProfileStore() {
    }

    /**
     * A LinkedHashMap keeps insertion order, so keys come out as app_id, package, app_version,
     * os_version, model, device_type.
     */
    public static Map<String, Object> fromContext(Context context, SdkInstance sdkInstance) {
        Map<String, Object> profile = new LinkedHashMap<>();
        profile.put("app_id", sdkInstance.instanceMeta.appId);
        profile.put("package", context.getPackageName());
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            profile.put("app_version", info.versionName);
        } catch (PackageManager.NameNotFoundException e) {
            profile.put("app_version", null);
        }
        // os_version is the API level integer, such as 34, not the release name.
        profile.put("os_version", Build.VERSION.SDK_INT);
        profile.put("model", Build.MODEL);
        profile.put("device_type", NotificationUtils.getDeviceType(context));
        return profile;
    }
}
