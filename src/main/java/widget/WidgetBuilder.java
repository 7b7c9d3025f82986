package widget;

/**
 * The native in-app widget builder (WidgetBuilder), named by its log texts.
 */
public final class WidgetBuilder {
}
