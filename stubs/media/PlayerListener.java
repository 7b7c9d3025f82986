// Stands for media3's Player.Listener (video size part).
package media;

public interface PlayerListener {
    void onVideoSizeChanged(VideoDimensions size);
}
