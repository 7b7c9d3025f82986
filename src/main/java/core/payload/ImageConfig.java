package core.payload;

/**
 * How an in-app image is drawn: its size in pixels.
 */
public final class ImageConfig {
    public final int width;
    public final int height;

    public ImageConfig(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public String toString() {
        return "ImageConfig(width=" + width + ", height=" + height + ")";
    }
}
