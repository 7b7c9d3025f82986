// Stand-in for the Flutter permission_handler plugin's PermissionUtils.getManifestNames: the Android permission
// names the app declares in its manifest for one plugin permission code; null when the code needs no Android
// permission on this API level.
package com.baseflow.permissionhandler;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class PermissionUtils {
  private PermissionUtils() {}

  /**
   * Codes missing from this switch, such as speech or photos, give null here, while the plugin
   * maps many of them to Android permissions. The phone group here lists two names, where the
   * plugin checks a longer list.
   */
  public static List<String> candidates(int permission) {
    switch (permission) {
      case 0: case 37: return Arrays.asList("android.permission.READ_CALENDAR", "android.permission.WRITE_CALENDAR");
      case 1: return Arrays.asList("android.permission.CAMERA");
      case 2: return Arrays.asList("android.permission.READ_CONTACTS", "android.permission.WRITE_CONTACTS", "android.permission.GET_ACCOUNTS");
      case 3: case 5: return Arrays.asList("android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION");
      case 4: return Build.VERSION.SDK_INT >= 29 ? Arrays.asList("android.permission.ACCESS_BACKGROUND_LOCATION") : Arrays.asList("android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION");
      case 7: return Arrays.asList("android.permission.RECORD_AUDIO");
      case 8: return Arrays.asList("android.permission.READ_PHONE_STATE", "android.permission.CALL_PHONE");
      case 12: return Arrays.asList("android.permission.BODY_SENSORS");
      case 13: return Arrays.asList("android.permission.SEND_SMS", "android.permission.RECEIVE_SMS", "android.permission.READ_SMS");
      case 15: return Arrays.asList("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
      case 16: return Arrays.asList("android.permission.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS");
      case 17: return Build.VERSION.SDK_INT >= 33 ? Arrays.asList("android.permission.POST_NOTIFICATIONS") : null;
      case 21: return Build.VERSION.SDK_INT >= 31 ? null : Arrays.asList("android.permission.BLUETOOTH");
      case 22: return Arrays.asList("android.permission.MANAGE_EXTERNAL_STORAGE");
      case 23: return Arrays.asList("android.permission.SYSTEM_ALERT_WINDOW");
      case 24: return Arrays.asList("android.permission.REQUEST_INSTALL_PACKAGES");
      case 27: return Arrays.asList("android.permission.ACCESS_NOTIFICATION_POLICY");
      case 34: return Build.VERSION.SDK_INT >= 31 ? Arrays.asList("android.permission.SCHEDULE_EXACT_ALARM") : null;
      default: return null;
    }
  }

  public static ArrayList<String> getManifestNames(Context context, int permission) {
    List<String> wanted = candidates(permission);
    if (wanted == null) {
      return null;
    }
    ArrayList<String> names = new ArrayList<>();
    List<String> declared = declared(context);
    for (String name : wanted) {
      if (declared.contains(name)) {
        names.add(name);
      }
    }
    return names;
  }

  static List<String> declared(Context context) {
    try {
      PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_PERMISSIONS);
      return info.requestedPermissions == null ? new ArrayList<>() : Arrays.asList(info.requestedPermissions);
    } catch (PackageManager.NameNotFoundException e) {
      return new ArrayList<>();
    }
  }
}
