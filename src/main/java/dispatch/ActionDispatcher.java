package dispatch;

import core.payload.InAppPayload;

import inapp.event.ActionEvent;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Passes the plugin's in-app click events to the registered listeners (the plugin's host side).
 */
public final class ActionDispatcher {

    public interface Listener {
        void onAction(InAppPayload payload, ActionEvent event);
    }

    public static final Set<Listener> listeners = new CopyOnWriteArraySet<>();

    private ActionDispatcher() {
    }

    public static void dispatch(InAppPayload payload, ActionEvent event) {
        for (Listener listener : listeners) {
            listener.onAction(payload, event);
        }
    }
}
