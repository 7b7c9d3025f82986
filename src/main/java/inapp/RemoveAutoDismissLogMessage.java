/*
 * Produces, when invoked, the ViewHandler text that names the campaign whose auto-dismiss runnable
 * is being removed. The stored id is appended as given, so a null id prints as "null". The handler
 * and kind are stored but leave the text unchanged.
 */
package inapp;

import app.messaging.AppMessagingHandler;

import functions.Producer;

import runtime.BaseLambda;

/**
 * ViewHandler log text naming the campaign whose auto-dismiss is being removed.
 */
public final class RemoveAutoDismissLogMessage extends BaseLambda implements Producer {
    public final AppMessagingHandler handler;
    public final String campaignId;
    public final int kind;

    public RemoveAutoDismissLogMessage(AppMessagingHandler handler, String campaignId, int kind) {
        super(0);
        this.handler = handler;
        this.campaignId = campaignId;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return "InApp_8.8.1_ViewHandler removeAutoDismissRunnable() : campaignId: " + campaignId;
    }
}
