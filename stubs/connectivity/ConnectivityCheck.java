// Stands for connectivity_plus's ConnectivityBroadcastReceiver: its event sink and the plugin's ConnectivityManager.
package connectivity;

import android.net.ConnectivityManager;

import channel.StatusSink;

public final class ConnectivityCheck {
    /** Stands for connectivity_plus's Connectivity (the manager it reads). */
    public static final class Plugin {
        public final ConnectivityManager manager;

        public Plugin(ConnectivityManager manager) {
            this.manager = manager;
        }
    }

    public final StatusSink sink;
    public final Plugin plugin;

    public ConnectivityCheck(StatusSink sink, Plugin plugin) {
        this.sink = sink;
        this.plugin = plugin;
    }
}
