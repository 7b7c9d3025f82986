package models;

import core.payload.InAppPayload;

import inapp.event.ActionEvent;

/**
 * An in-app click for the app's action listener: the campaign payload it came from and the click
 * (a navigation or a custom action, with the handler that ran it).
 */
public final class ActionData {
    public final InAppPayload payload;
    public final ActionEvent event;

    public ActionData(InAppPayload payload, ActionEvent event) {
        this.payload = payload;
        this.event = event;
    }
}
