// Stand-in for androidx.core.graphics.ColorUtils under its renamed name: the served ColorUtils does the work; its
// per-thread scratch array (private there) is kept here.
package graphics;

import androidx.core.graphics.ColorUtils;

public final class ColorHelper {
    public static final ThreadLocal<double[]> tempArray = new ThreadLocal<>();

    private ColorHelper() {
    }

    public static int compositeColors(int foreground, int background) {
        return ColorUtils.compositeColors(foreground, background);
    }

    public static int setAlphaComponent(int color, int alpha) {
        return ColorUtils.setAlphaComponent(color, alpha);
    }
}
