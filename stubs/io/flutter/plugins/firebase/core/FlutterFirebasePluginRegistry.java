// Stand-in for FlutterFire's FlutterFirebasePluginRegistry: the registered plugins by channel name, and their
// constants for an app gathered off the caller's thread (served Play services tasks).
package io.flutter.plugins.firebase.core;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;

import firebaseapp.AppInstance;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class FlutterFirebasePluginRegistry {
    public static final HashMap<String, FlutterFirebasePlugin> instances = new HashMap<>();
    public static final ExecutorService cachedThreadPool = Executors.newCachedThreadPool();

    protected FlutterFirebasePluginRegistry() {
    }

    public static void registerPlugin(String channelName, FlutterFirebasePlugin plugin) {
        synchronized (instances) {
            instances.put(channelName, plugin);
        }
    }

    public static Task<Map<String, Object>> getPluginConstantsForFirebaseApp(AppInstance app) {
        TaskCompletionSource<Map<String, Object>> source = new TaskCompletionSource<>();
        cachedThreadPool.execute(() -> {
            try {
                Map<String, FlutterFirebasePlugin> plugins;
                synchronized (instances) {
                    plugins = new HashMap<>(instances);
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
