package dispatch;

import app.tasks2.TaskRunnable;

import core.payload.InAppPayload;

import inapp.event.ActionEvent;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import listeners.ActionListener;

import models.ActionData;

/**
 * Passes the plugin's in-app click events to the registered listeners (the plugin's host side),
 * each through the in-app action task (TaskRunnable kind 6) of the handler that ran the click.
 */
public final class ActionDispatcher {

    public static final Set<ActionListener> listeners = new CopyOnWriteArraySet<>();

    private ActionDispatcher() {
    }

    public static void dispatch(InAppPayload payload, ActionEvent event) {
        ActionData action = new ActionData(payload, event);
        for (ActionListener listener : listeners) {
            new TaskRunnable(event.request.handler, listener, action, 6).run();
        }
    }
}
