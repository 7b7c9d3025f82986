package inapp.model;

/**
 * Margins as percentages of the screen width (left, right) and height (top, bottom).
 */
public final class Margin {
    public final double left;
    public final double right;
    public final double top;
    public final double bottom;

    public Margin(double left, double right, double top, double bottom) {
        this.left = left;
        this.right = right;
        this.top = top;
        this.bottom = bottom;
    }

    @Override
    public String toString() {
        return "Margin(left=" + left + ", right=" + right + ", top=" + top + ", bottom=" + bottom + ")";
    }
}
