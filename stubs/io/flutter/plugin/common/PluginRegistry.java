// Stand-in for Flutter's io.flutter.plugin.common.PluginRegistry: its listener of an activity's permission results
// (true when the listener handled the result).
package io.flutter.plugin.common;

public interface PluginRegistry {
  interface RequestPermissionsResultListener {
    boolean onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);
  }
}
