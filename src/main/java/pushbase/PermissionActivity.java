package pushbase;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;

import model.SdkInstance;

import app.core.ops.SdkInstanceRegistry;

/**
 * Asks for the notification permission (API 33+) and records the answer, then closes.
 */
public final class PermissionActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= 33) {
            requestPermissions(new String[]{"android.permission.POST_NOTIFICATIONS"}, 1);
        } else {
            finish();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        boolean granted = grantResults.length > 0 && grantResults[0] == android.content.pm.PackageManager.PERMISSION_GRANTED;
        for (SdkInstance instance : SdkInstanceRegistry.getAllInstances().values()) {
            getSharedPreferences("push_pref_" + instance.instanceMeta.appId, MODE_PRIVATE).edit()
                    .putBoolean("notification_permission_granted", granted).apply();
        }
        finish();
    }
}
