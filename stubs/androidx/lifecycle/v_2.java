// Stands for androidx.lifecycle LifecycleRegistry under its renamed name: e(event) hands the event to the served
// registry (handleLifecycleEvent).
package androidx.lifecycle;

public final class v_2 {
    public final LifecycleRegistry registry;

    public v_2(LifecycleRegistry registry) {
        this.registry = registry;
    }

    public void e(m_2 event) {
        registry.handleLifecycleEvent(event.event);
    }
}
