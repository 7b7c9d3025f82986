// Stand-in for an unidentified media session listener.
package media;

/** A playback session listener. */
public interface Listener {
    void onReset();

    String sessionId();
}
