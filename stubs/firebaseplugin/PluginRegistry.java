// Stands for FlutterFire core's FlutterFirebasePluginRegistry: io.flutter.plugins.firebase.core.FlutterFirebasePluginRegistry
// under the name app.dispatch.TaskRunner uses.
package firebaseplugin;

public final class PluginRegistry extends io.flutter.plugins.firebase.core.FlutterFirebasePluginRegistry {
}
