package inapp.style;

/**
 * An image widget's size.
 */
public final class ImageStyle extends WidgetStyle {
    public ImageStyle(double width, double height) {
        super(width, height);
    }
}
