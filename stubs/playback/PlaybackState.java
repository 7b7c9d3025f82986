// Stands for an unidentified playback state: set timedOut after a long idle time.
package playback;

public final class PlaybackState {
    public boolean timedOut;
}
