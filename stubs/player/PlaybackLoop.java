// Stands for media3's ExoPlayerImplInternal (the playback thread that delivers player messages).
package player;

public final class PlaybackLoop {
}
