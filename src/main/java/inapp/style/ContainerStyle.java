package inapp.style;

import inapp.model.Margin;

/**
 * A container's size (percent of the screen) and margins.
 */
public final class ContainerStyle {
    public final double width;
    public final double height;
    public final Margin margin;

    public ContainerStyle(double width, double height, Margin margin) {
        this.width = width;
        this.height = height;
        this.margin = margin;
    }
}
