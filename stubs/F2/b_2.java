// Stand-in for the permission_handler plugin's PermissionManager: the current activity (w), the pending request's
// callback (v), the count of names still awaiting a grant result (x) and the statuses collected so far (y).
// c(code) gives 1 granted / 0 denied for a plugin permission code; e(code, action) opens a settings screen.
package F2;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import androidx.fragment.app.FragmentActivity;
import com.baseflow.permissionhandler.PermissionUtils;
import java.util.ArrayList;
import java.util.HashMap;

public final class b_2 {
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
}
