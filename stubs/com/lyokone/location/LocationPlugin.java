// Stand-in for the location plugin's LocationPlugin: attached, it sets the stream handler (AppMessagingHandler over
// the plugin's delegate N5.d_2) of its event channel "lyokone/locationstream"; with an activity, the delegate gets
// the activity and its permission results.
package com.lyokone.location;

import android.Manifest;
import app.messaging.AppMessagingHandler;
import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.embedding.engine.plugins.activity.ActivityAware;
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding;
import io.flutter.plugin.common.EventChannel;

public final class LocationPlugin implements FlutterPlugin, ActivityAware {
  public final N5.d_2 delegate = new N5.d_2(null, Manifest.permission.ACCESS_FINE_LOCATION);
  private EventChannel channel;

  @Override
  public void onAttachedToEngine(FlutterPluginBinding binding) {
    channel = new EventChannel(binding.getBinaryMessenger(), "lyokone/locationstream");
    channel.setStreamHandler(new AppMessagingHandler(1, delegate, null, false));
  }

  @Override
  public void onDetachedFromEngine(FlutterPluginBinding binding) {
    channel.setStreamHandler(null);
  }

  @Override
  public void onAttachedToActivity(ActivityPluginBinding binding) {
    delegate.u = binding.getActivity();
    binding.addRequestPermissionsResultListener(delegate);
  }

  @Override
  public void onDetachedFromActivity() {
    delegate.u = null;
  }
}
