// Stand-in for the RootBeer root-detection library (RootBeer.isRooted): test-keys build, root-manager apps, su and
// busybox binaries, and dangerous system properties. kind is the merged class's role number (2 = root check).
package probe;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;
import java.io.File;

/**
 * isSuspicious stops at the first check that hits. Unlike RootBeer's isRooted, it skips the
 * read-write mount, which-su and native checks, and it counts busybox, which RootBeer tests only
 * in isRootedWithBusyBoxCheck.
 */
public final class DeviceProbe {
  private static final String[] ROOT_APPS = {"com.noshufou.android.su", "eu.chainfire.supersu",
      "com.koushikdutta.superuser", "com.topjohnwu.magisk", "com.thirdparty.superuser"};
  private static final String[] BIN_PATHS = {"/data/local/", "/data/local/bin/", "/data/local/xbin/", "/sbin/",
      "/su/bin/", "/system/bin/", "/system/bin/.ext/", "/system/sd/xbin/", "/system/xbin/", "/cache/", "/data/"};
  public final int kind;
  public final Context context;
  public boolean enabled = true;

  public DeviceProbe(int kind, Context context) {
    this.kind = kind;
    this.context = context;
  }

  public boolean isSuspicious() {
    return detectTestKeys() || detectRootApps() || hasBinary("su") || hasBinary("busybox") || hasDangerousProps();
  }

  private boolean detectTestKeys() {
    return Build.TAGS != null && Build.TAGS.contains("test-keys");
  }

  private boolean detectRootApps() {
    PackageManager pm = context.getPackageManager();
    for (String pkg : ROOT_APPS) {
      try {
        pm.getPackageInfo(pkg, 0);
        log("root app found: " + pkg);
        return true;
      } catch (PackageManager.NameNotFoundException ignored) {
      }
    }
    return false;
  }

  private boolean hasBinary(String name) {
    for (String path : BIN_PATHS) {
      if (new File(path, name).exists()) {
        log(path + name + " binary detected");
        return true;
      }
    }
    return false;
  }

  private boolean hasDangerousProps() {
    try {
      Class<?> props = Class.forName("android.os.SystemProperties");
      String debuggable = (String) props.getMethod("get", String.class).invoke(null, "ro.debuggable");
      String secure = (String) props.getMethod("get", String.class).invoke(null, "ro.secure");
      return "1".equals(debuggable) || "0".equals(secure);
    } catch (Exception e) {
      return false;
    }
  }

  private void log(String message) {
    if (enabled) {
      Log.v("RootBeer", message);
    }
  }
}
