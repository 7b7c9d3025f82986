// Stands for media3's ListenerSet.Event: invoked with each listener.
package util;

public interface ValueCallback {
    void onValue(Object listener);
}
