package inapp.widgets;

/**
 * The native in-app gif widget factory; tag prefixes its log texts.
 */
public final class GifWidgetFactory {
    public final String tag = "InApp_8.8.1_GifWidget";
}
