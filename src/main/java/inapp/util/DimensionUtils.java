/*
 * Converts margin percentages into pixel offsets, measuring left and right against the screen
 * width and top and bottom against its height.
 */
package inapp.util;

import core.model.ViewSize;

import inapp.model.Margin;
import inapp.model.Spacing;

/**
 * Turns percentages of the screen into pixels.
 */
public final class DimensionUtils {
    private DimensionUtils() {
    }

    public static int toPixels(double percent, int total) {
        // Multiplies before dividing, then truncates toward zero. For example, 12.5% of 1080 is
        // 135, and 3% of 1080 is 32.4, which becomes 32.
        return (int) ((percent * total) / 100);
    }

    public static Spacing toSpacing(ViewSize screen, Margin margin) {
        return new Spacing(
                margin.left == 0 ? 0 : toPixels(margin.left, screen.width),
                margin.right == 0 ? 0 : toPixels(margin.right, screen.width),
                margin.top == 0 ? 0 : toPixels(margin.top, screen.height),
                margin.bottom == 0 ? 0 : toPixels(margin.bottom, screen.height));
    }
}
