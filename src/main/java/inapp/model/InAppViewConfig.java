package inapp.model;

import core.model.ViewSize;

/**
 * What a view engine needs to know about the screen: its size and the system bar heights.
 */
public final class InAppViewConfig {
    public final ViewSize deviceDimensions;
    public final int statusBarHeight;
    public final int navigationBarHeight;

    public InAppViewConfig(ViewSize deviceDimensions, int statusBarHeight, int navigationBarHeight) {
        this.deviceDimensions = deviceDimensions;
        this.statusBarHeight = statusBarHeight;
        this.navigationBarHeight = navigationBarHeight;
    }

    @Override
    public String toString() {
        return "ViewCreationMeta(deviceDimensions=" + deviceDimensions + ", statusBarHeight=" + statusBarHeight
                + ", navigationBarHeight=" + navigationBarHeight + ")";
    }
}
