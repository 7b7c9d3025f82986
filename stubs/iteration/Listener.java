// Stand-in for an elapsed-realtime clock interface.
package iteration;

/** A clock on elapsed real time. */
public interface Listener {
    long getElapsedRealtime();
}
