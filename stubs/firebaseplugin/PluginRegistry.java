// Stands for FlutterFire core's FlutterFirebasePluginRegistry: the registered plugins by channel name.
package firebaseplugin;

import java.util.HashMap;

public final class PluginRegistry {
    public static final HashMap<String, Object> instances = new HashMap<>();

    private PluginRegistry() {
    }
}
