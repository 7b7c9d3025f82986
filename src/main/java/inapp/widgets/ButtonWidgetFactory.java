package inapp.widgets;

/**
 * The native in-app button widget factory; tag prefixes its log texts.
 */
public final class ButtonWidgetFactory {
    public final String tag = "InApp_8.8.1_ButtonWidget";
}
