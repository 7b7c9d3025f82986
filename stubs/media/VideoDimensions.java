// Stands for media3's VideoSize.
package media;

/**
 * There is no pixel aspect ratio here, unlike media3's VideoSize.
 */
public final class VideoDimensions {
    public final int width;
    public final int height;

    public VideoDimensions(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
