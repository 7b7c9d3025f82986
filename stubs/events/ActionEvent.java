// Stands for the banner library's dismiss action event: carries how the banner was dismissed.
package events;

import actions.DismissType;

public final class ActionEvent {
    public final DismissType type;

    public ActionEvent(DismissType type) {
        this.type = type;
    }
}
