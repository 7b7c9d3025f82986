/*
 * Holds a widget's width and height as percentages of its container. toString prints the runtime
 * class name, so an ImageStyle prints as ImageStyle(...).
 */
package inapp.style;

/**
 * A widget's size (percent of its container).
 */
public class WidgetStyle {
    public final double width;
    public final double height;

    public WidgetStyle(double width, double height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "(width=" + width + ", height=" + height + ")";
    }
}
