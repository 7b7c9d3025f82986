// Stand-in for the permission_handler plugin's PermissionManager: the current activity (w), the pending request's
// callback (v), the count of names still awaiting a grant result (x) and the statuses collected so far (y).
// c(code) gives 1 granted / 0 denied for a plugin permission code; e(code, action) opens a settings screen. The
// activity's results of its runtime request (code 24) set the statuses of the codes each name stands for; the last
// outstanding result answers the request.
package F2;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import androidx.fragment.app.FragmentActivity;
import com.baseflow.permissionhandler.PermissionUtils;
import io.flutter.plugin.common.PluginRegistry;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class b_2 implements PluginRegistry.RequestPermissionsResultListener {
  public final Context context;
  public FragmentActivity w;
  public int x;
  public B2.f_2 v;
  public HashMap y;

  public b_2(Context context) {
    this.context = context;
  }

  public int c(int permission) {
    Context ctx = w != null ? w : context;
    ArrayList<String> names = PermissionUtils.getManifestNames(ctx, permission);
    if (names == null) {
      return 1;
    }
    if (names.isEmpty()) {
      return 0;
    }
    for (String name : names) {
      if (ctx.checkSelfPermission(name) != PackageManager.PERMISSION_GRANTED) {
        return 0;
      }
    }
    return 1;
  }

  public void e(int requestCode, String action) {
    if (w == null) {
      return;
    }
    Intent intent = new Intent(action);
    if (!action.equals("android.settings.NOTIFICATION_POLICY_ACCESS_SETTINGS")) {
      intent.setData(Uri.parse("package:" + w.getPackageName()));
    }
    w.startActivityForResult(intent, requestCode);
    x++;
  }

  public boolean d() {
    ArrayList<String> names = PermissionUtils.getManifestNames(w != null ? w : context, 37);
    return names != null && names.contains("android.permission.WRITE_CALENDAR") && names.contains("android.permission.READ_CALENDAR");
  }

  @Override
  public boolean onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    if (requestCode != 24 || x == 0) {
      return false;
    }
    for (int i = 0; i < permissions.length; i++) {
      for (int code = 0; code <= 37; code++) {
        List<String> names = PermissionUtils.candidates(code);
        if (names != null && names.contains(permissions[i]) && !Integer.valueOf(0).equals(y.get(code))) {
          y.put(code, grantResults[i] == PackageManager.PERMISSION_GRANTED ? 1 : 0);
        }
      }
    }
    x -= permissions.length;
    if (x == 0) {
      v.v.success(y);
    }
    return true;
  }
}
