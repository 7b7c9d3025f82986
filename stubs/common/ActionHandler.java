// Stands for a plugin's toast holder: the Toast shown on request (none when null).
package common;

public final class ActionHandler {
    public Object toast;

    public ActionHandler(Object toast) {
        this.toast = toast;
    }
}
