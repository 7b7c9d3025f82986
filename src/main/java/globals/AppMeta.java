package globals;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * The app's own version, and its install state as found at start.
 */
public final class AppMeta {
    public static volatile AppState appState;

    private AppMeta() {
    }

    public static AppInfo getAppInfo(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return new AppInfo(info.versionName, (int) info.getLongVersionCode());
        } catch (PackageManager.NameNotFoundException e) {
            return new AppInfo("", 0);
        }
    }
}
