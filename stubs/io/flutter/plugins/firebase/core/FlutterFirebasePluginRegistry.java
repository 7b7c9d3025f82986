// Stand-in for FlutterFire's FlutterFirebasePluginRegistry: the registered plugins, and their
// constants for an app gathered off the caller's thread (served Play services tasks).
package io.flutter.plugins.firebase.core;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;

import firebaseapp.AppInstance;

import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class FlutterFirebasePluginRegistry {
    private static final Map<String, FlutterFirebasePlugin> registeredPlugins = new WeakHashMap<>();
    public static final ExecutorService cachedThreadPool = Executors.newCachedThreadPool();

    private FlutterFirebasePluginRegistry() {
    }

    public static void registerPlugin(String channelName, FlutterFirebasePlugin plugin) {
        synchronized (registeredPlugins) {
            registeredPlugins.put(channelName, plugin);
        }
    }

    public static Task<Map<String, Object>> getPluginConstantsForFirebaseApp(AppInstance app) {
        TaskCompletionSource<Map<String, Object>> source = new TaskCompletionSource<>();
        cachedThreadPool.execute(() -> {
            try {
                Map<String, FlutterFirebasePlugin> plugins;
                synchronized (registeredPlugins) {
                    plugins = new HashMap<>(registeredPlugins);
                }
                Map<String, Object> constants = new HashMap<>();
                for (Map.Entry<String, FlutterFirebasePlugin> entry : plugins.entrySet()) {
                    constants.put(entry.getKey(), Tasks.await(entry.getValue().getPluginConstantsForFirebaseApp(app)));
                }
                source.setResult(constants);
            } catch (Exception e) {
                source.setException(e);
            }
        });
        return source.getTask();
    }
}
