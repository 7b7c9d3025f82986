// Stands for androidx.lifecycle ProcessLifecycleOwner's counters (private in the served class): u started count,
// v resumed count, w pause sent, x stop sent, z its lifecycle registry.
package androidx.lifecycle;

public final class H_2 implements LifecycleOwner {
    public int u;
    public int v;
    public boolean w = true;
    public boolean x = true;
    public final v_2 z;

    public H_2() {
        this.z = new v_2(LifecycleRegistry.createUnsafe(this));
    }

    @Override
    public Lifecycle getLifecycle() {
        return z.registry;
    }
}
