// Stands for an unidentified reference counter: told when the last reference goes.
package loading;

public final class RefCounter {
    /** Told when the count reaches zero. */
    public interface Listener {
        void onReleased();
    }

    public int refCount;
    public final Listener listener;

    public RefCounter(int refCount, Listener listener) {
        this.refCount = refCount;
        this.listener = listener;
    }
}
