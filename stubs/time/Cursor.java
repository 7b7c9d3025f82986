// Stand-in for ExoPlayer MediaChunkIterator.
package time;

/** Iterates over media chunks. */
public interface Cursor {
    boolean next();

    long getFirstTimestamp();

    long getLastTimestamp();
}
