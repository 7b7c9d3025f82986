// Stand-in for the location plugin's FlutterLocation, the delegate that streams over its EventChannel: the
// current activity (u), the source it listens to (v, with f(listener) to stop), its listener (z) and the event
// sink (G). c() tells whether the plugin may stream now (its permission is granted), g() asks the activity for the
// permission (request 34), whose result starts streaming (i()) or tells the sink it was denied.
package N5;

import android.app.Activity;
import io.flutter.plugin.common.EventChannel;
import io.flutter.plugin.common.PluginRegistry;
import java.util.ArrayList;
import java.util.List;

public final class d_2 implements PluginRegistry.RequestPermissionsResultListener {
  /** The event source: listeners added by i(), removed by f(listener). */
  public static final class Source {
    public final List<Object> listeners = new ArrayList<>();

    public void f(Object listener) {
      listeners.remove(listener);
    }
  }

  public Activity u;
  public final Source v = new Source();
  public final Object z = new Object();
  public EventChannel.EventSink G;
  public final String permission;
  public int permissionRequests;

  public d_2(Activity activity, String permission) {
    this.u = activity;
    this.permission = permission;
  }

  public boolean c() {
    return u != null && u.checkSelfPermission(permission) == android.content.pm.PackageManager.PERMISSION_GRANTED;
  }

  public void g() {
    permissionRequests++;
    u.requestPermissions(new String[] {permission}, 34);
  }

  public void i() {
    if (!v.listeners.contains(z)) {
      v.listeners.add(z);
    }
  }

  @Override
  public boolean onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    if (requestCode != 34 || G == null) {
      return false;
    }
    if (grantResults.length == 1 && grantResults[0] == android.content.pm.PackageManager.PERMISSION_GRANTED) {
      i();
    } else {
      G.error("PERMISSION_DENIED", "Location permission denied", null);
    }
    return true;
  }
}
