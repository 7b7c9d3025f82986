// Stand-in for an unidentified media source session.
package source;

/** A session that receives events and adjusts times. */
public interface SourceSession {
    void onEvent(String name, long time);

    long adjustTime(long time);
}
