package inapp.widgets;

/**
 * The native in-app container widget factory; tag prefixes its log texts.
 */
public final class ContainerWidgetFactory {
    public final String tag = "InApp_8.8.1_ContainerWidget";
}
