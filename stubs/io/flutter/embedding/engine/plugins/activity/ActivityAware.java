// Stand-in for Flutter's io.flutter.embedding.engine.plugins.activity.ActivityAware: a plugin told when the engine
// is attached to an activity and detached from it.
package io.flutter.embedding.engine.plugins.activity;

public interface ActivityAware {
  void onAttachedToActivity(ActivityPluginBinding binding);

  void onDetachedFromActivity();
}
