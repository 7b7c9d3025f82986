// Stands for webview_flutter_android's PigeonInstanceManager: weak and strong instances by identifier, the queue
// of collected references, the finalization listener and the periodic cleanup posted on a handler.
package webview;

import android.os.Handler;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;
import java.util.HashMap;

import listeners.FinalizationListener;

public final class InstanceManager {
    public boolean stopped;
    public final ReferenceQueue<Object> referenceQueue = new ReferenceQueue<>();
    public final HashMap<WeakReference<Object>, Long> referenceIds = new HashMap<>();
    public final HashMap<Long, WeakReference<Object>> weakInstances = new HashMap<>();
    public final HashMap<Long, Object> strongInstances = new HashMap<>();
    public final FinalizationListener finalizationListener;
    public final Handler handler;
    public Runnable cleanupRunnable;
    public final long cleanupIntervalMs;

    public InstanceManager(FinalizationListener finalizationListener, Handler handler, long cleanupIntervalMs) {
        this.finalizationListener = finalizationListener;
        this.handler = handler;
        this.cleanupIntervalMs = cleanupIntervalMs;
    }

    /** Adds an instance under an identifier, held weakly and strongly. */
    public void add(Object instance, long identifier) {
        WeakReference<Object> reference = new WeakReference<>(instance, referenceQueue);
        referenceIds.put(reference, identifier);
        weakInstances.put(identifier, reference);
        strongInstances.put(identifier, instance);
    }
}
