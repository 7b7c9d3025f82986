package app.selection;

import android.view.View;

import core.payload.InAppPayloadBase;

import inapp.action.BasicAction;

/**
 * An action picked on a shown in-app: the in-app's view, the action and the campaign payload.
 */
public final class ActionSelected {
    public final View view;
    public final BasicAction action;
    public final InAppPayloadBase payload;

    public ActionSelected(View view, BasicAction action, InAppPayloadBase payload) {
        this.view = view;
        this.action = action;
        this.payload = payload;
    }
}
