/*
 * An immutable pixel size whose toString uses the label ViewDimension, so logs show that name
 * rather than the class's.
 */
package core.model;

/**
 * A width and height in pixels.
 */
public final class ViewSize {
    public final int width;
    public final int height;

    public ViewSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public String toString() {
        return "ViewDimension(width=" + width + ", height=" + height + ")";
    }
}
