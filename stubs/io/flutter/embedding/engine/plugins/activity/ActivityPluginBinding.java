// Stand-in for Flutter's io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding: the activity the engine
// is attached to, and the plugins' listeners for its permission results.
package io.flutter.embedding.engine.plugins.activity;

import android.app.Activity;
import io.flutter.plugin.common.PluginRegistry;
import java.util.ArrayList;
import java.util.List;

public final class ActivityPluginBinding {
  private final Activity activity;
  public final List<PluginRegistry.RequestPermissionsResultListener> permissionListeners = new ArrayList<>();

  public ActivityPluginBinding(Activity activity) {
    this.activity = activity;
  }

  public Activity getActivity() {
    return activity;
  }

  public void addRequestPermissionsResultListener(PluginRegistry.RequestPermissionsResultListener listener) {
    permissionListeners.add(listener);
  }
}
