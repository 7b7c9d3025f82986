// Stand-in for FlutterFire's FlutterFirebaseCrashlyticsPlugin: its constants for an app are
// gathered on the plugin pool (app.tasks2.TaskRunnable kind 24); collection follows the switch the
// app set, else the app's data-collection switch.
package crashlyticsplugin;

import app.tasks2.TaskRunnable;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import firebaseapp.AppInstance;

import io.flutter.plugins.firebase.core.FlutterFirebasePlugin;
import io.flutter.plugins.firebase.core.FlutterFirebasePluginRegistry;

import java.util.Map;

public final class CollectionPlugin implements FlutterFirebasePlugin {
    public volatile Boolean collectionEnabled;

    public static Boolean isCollectionEnabled(CollectionPlugin plugin, AppInstance app) {
        Boolean enabled = plugin.collectionEnabled;
        return enabled != null ? enabled : app.isDataCollectionEnabled();
    }

    @Override
    public Task<Map<String, Object>> getPluginConstantsForFirebaseApp(AppInstance app) {
        TaskCompletionSource<Map<String, Object>> source = new TaskCompletionSource<>();
        FlutterFirebasePluginRegistry.cachedThreadPool.execute(new TaskRunnable(this, app, source, 24));
        return source.getTask();
    }
}
