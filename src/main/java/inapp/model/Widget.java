package inapp.model;

import inapp.action.InAppAction;

import java.util.List;

/**
 * One widget of a native in-app: its id, type, content (a text, or an image's or video's address)
 * and, for a button, the actions a click runs.
 */
public final class Widget {
    public final int id;
    public final WidgetType type;
    public final String content;
    public final List<InAppAction> actions;

    public Widget(int id, WidgetType type, String content, List<InAppAction> actions) {
        this.id = id;
        this.type = type;
        this.content = content;
        this.actions = actions;
    }

    @Override
    public String toString() {
        return "Widget(id=" + id + ", type=" + type + ", content=" + content + ", actions=" + actions + ")";
    }
}
