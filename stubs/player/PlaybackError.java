// Stands for media3's ExoPlaybackException.
package player;

public class PlaybackError extends Exception {
    public PlaybackError(String message) {
        super(message);
    }
}
