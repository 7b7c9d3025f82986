package plugin;

import app.inapp3.ConditionAttribute;

import io.flutter.plugin.common.MethodChannel;

import logger.Executors2;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The plugin's listener for the user's answer to the SDK's notification-permission request
 * (pushbase.PermissionActivity): Dart hears it on the plugin's channel as onPermissionResult,
 * {"isGranted": true|false}.
 */
public final class PluginNotificationPermissionResultListener {
    private final MethodChannel channel;

    public PluginNotificationPermissionResultListener(MethodChannel channel) {
        this.channel = channel;
    }

    public void onPermissionResult(boolean isGranted) {
        Executors2.log(0, null, null, new ConditionAttribute(this, isGranted, 1), 7);
        try {
            channel.invokeMethod("onPermissionResult", new JSONObject().put("isGranted", isGranted).toString());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
