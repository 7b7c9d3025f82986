package inapp.model;

/**
 * One widget of a native in-app: its id and type.
 */
public final class Widget {
    public final int id;
    public final WidgetType type;

    public Widget(int id, WidgetType type) {
        this.id = id;
        this.type = type;
    }

    @Override
    public String toString() {
        return "Widget(id=" + id + ", type=" + type + ")";
    }
}
