// Stand-in for Flutter's io.flutter.embedding.engine.FlutterEngine: the platform end of the messenger to Dart (Dart's
// end is its peer), the engine's "flutter/platform" channel (AppMessagingHandler type 18) and its plugins. Made, it
// adds the app's plugins (GeneratedPluginRegistrant), each attached with the application context and the messenger;
// attached to an activity, it hands that activity to the plugins that want one, and the activity's permission results
// to the listeners they added.
package io.flutter.embedding.engine;

import android.app.Activity;
import android.content.Context;
import app.messaging.AppMessagingHandler;
import io.flutter.embedding.engine.dart.DartMessenger;
import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.embedding.engine.plugins.activity.ActivityAware;
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding;
import io.flutter.plugin.common.PluginRegistry;
import io.flutter.plugins.GeneratedPluginRegistrant;
import java.util.LinkedHashMap;
import java.util.Map;

public class FlutterEngine {
  private final DartMessenger dartExecutor = new DartMessenger();
  public final AppMessagingHandler platformChannel = new AppMessagingHandler(dartExecutor);
  private final FlutterPlugin.FlutterPluginBinding binding;
  private final Map<Class<?>, FlutterPlugin> plugins = new LinkedHashMap<>();
  private ActivityPluginBinding activityBinding;

  public FlutterEngine(Context context) {
    binding = new FlutterPlugin.FlutterPluginBinding(context.getApplicationContext(), dartExecutor);
    GeneratedPluginRegistrant.registerWith(this);
  }

  public DartMessenger getDartExecutor() {
    return dartExecutor;
  }

  public void add(FlutterPlugin plugin) {
    plugins.put(plugin.getClass(), plugin);
    plugin.onAttachedToEngine(binding);
    if (activityBinding != null && plugin instanceof ActivityAware) {
      ((ActivityAware) plugin).onAttachedToActivity(activityBinding);
    }
  }

  @SuppressWarnings("unchecked")
  public <T extends FlutterPlugin> T get(Class<T> type) {
    return (T) plugins.get(type);
  }

  public void attachToActivity(Activity activity) {
    activityBinding = new ActivityPluginBinding(activity);
    for (FlutterPlugin plugin : plugins.values()) {
      if (plugin instanceof ActivityAware) {
        ((ActivityAware) plugin).onAttachedToActivity(activityBinding);
      }
    }
  }

  public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    if (activityBinding != null) {
      for (PluginRegistry.RequestPermissionsResultListener listener : activityBinding.permissionListeners) {
        listener.onRequestPermissionsResult(requestCode, permissions, grantResults);
      }
    }
  }

  public void destroy() {
    for (FlutterPlugin plugin : plugins.values()) {
      if (activityBinding != null && plugin instanceof ActivityAware) {
        ((ActivityAware) plugin).onDetachedFromActivity();
      }
      plugin.onDetachedFromEngine(binding);
    }
    activityBinding = null;
    plugins.clear();
  }
}
