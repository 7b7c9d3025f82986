/*
 * Holds pixel margins that DimensionUtils.toSpacing derives from a percentage Margin and the
 * screen size. The values are truncated ints, so any fraction of a pixel is dropped.
 */
package inapp.model;

/**
 * Margins in pixels.
 */
public final class Spacing {
    public final int left;
    public final int right;
    public final int top;
    public final int bottom;

    public Spacing(int left, int right, int top, int bottom) {
        this.left = left;
        this.right = right;
        this.top = top;
        this.bottom = bottom;
    }

    @Override
    public String toString() {
        return "Spacing(left=" + left + ", right=" + right + ", top=" + top + ", bottom=" + bottom + ")";
    }
}
