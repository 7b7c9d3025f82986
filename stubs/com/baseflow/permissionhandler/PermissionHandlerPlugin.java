// Stand-in for the permission_handler plugin's PermissionHandlerPlugin: attached, it sets its method channel's
// handler (AppMessagingHandler type 2 over the plugin's PermissionManager, F2.b_2); with an activity, the manager
// gets the activity and its permission results.
package com.baseflow.permissionhandler;

import androidx.fragment.app.FragmentActivity;
import app.messaging.AppMessagingHandler;
import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.embedding.engine.plugins.activity.ActivityAware;
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding;
import io.flutter.plugin.common.MethodChannel;

public final class PermissionHandlerPlugin implements FlutterPlugin, ActivityAware {
  private F2.b_2 permissionManager;
  private MethodChannel channel;

  @Override
  public void onAttachedToEngine(FlutterPluginBinding binding) {
    permissionManager = new F2.b_2(binding.getApplicationContext());
    channel = new MethodChannel(binding.getBinaryMessenger(), "flutter.baseflow.com/permissions/methods");
    channel.setMethodCallHandler(new AppMessagingHandler(binding.getApplicationContext(), new j8.b_2(),
        permissionManager, new k8.s()));
  }

  @Override
  public void onDetachedFromEngine(FlutterPluginBinding binding) {
    channel.setMethodCallHandler(null);
  }

  @Override
  public void onAttachedToActivity(ActivityPluginBinding binding) {
    permissionManager.w = (FragmentActivity) binding.getActivity();
    binding.addRequestPermissionsResultListener(permissionManager);
  }

  @Override
  public void onDetachedFromActivity() {
    permissionManager.w = null;
  }
}
