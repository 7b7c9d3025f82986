package pushbase;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

import app.core.ops.SdkInstanceRegistry;
import app.push.support.PushHelper;
import app.tasks2.TaskRunnable;

import core.TaskJob;

import coreinstances.CoreInstanceProvider;

import model.SdkInstance;

import sdkconfig.PermissionStatus;

/**
 * Asks for the notification permission (API 33+), then closes. Each instance takes the answer on its
 * task thread: the core records it (TaskRunnable kind 11) and push tracks the opt-in state; the
 * plugins' listeners hear whether it was granted.
 */
public final class PermissionActivity extends Activity {
    /** The plugins that tell the app's Dart side the answer. */
    public static final java.util.Set<plugin.PluginNotificationPermissionResultListener> listeners = java.util.concurrent.ConcurrentHashMap.newKeySet();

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
        // no answer at all: the request was cancelled
        PermissionStatus status = grantResults.length == 0 ? PermissionStatus.DISMISSED
                : grantResults[0] == PackageManager.PERMISSION_GRANTED ? PermissionStatus.GRANTED : PermissionStatus.DENIED;
        Context context = getApplicationContext();
        for (SdkInstance instance : SdkInstanceRegistry.getAllInstances().values()) {
            instance.taskHandler.submit(new TaskJob("NOTIFICATION_PERMISSION_RESULT", false, () -> {
                new TaskRunnable(CoreInstanceProvider.getController(instance), context, status, 11).run();
                PushHelper.trackPermissionState(context, instance, false, 8);
            }));
        }
        for (plugin.PluginNotificationPermissionResultListener listener : listeners) {
            listener.onPermissionResult(status == PermissionStatus.GRANTED);
        }
        finish();
    }
}
