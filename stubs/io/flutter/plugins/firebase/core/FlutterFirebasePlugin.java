// Stand-in for FlutterFire's FlutterFirebasePlugin: a plugin's constants for an app.
package io.flutter.plugins.firebase.core;

import com.google.android.gms.tasks.Task;

import firebaseapp.AppInstance;

import java.util.Map;

public interface FlutterFirebasePlugin {
    java.util.concurrent.ExecutorService cachedThreadPool = FlutterFirebasePluginRegistry.cachedThreadPool;

    Task<Map<String, Object>> getPluginConstantsForFirebaseApp(AppInstance app);
}
