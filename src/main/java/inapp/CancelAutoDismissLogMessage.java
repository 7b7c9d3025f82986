/*
 * Builds, only when invoked, the ViewHandler log line for removing an auto-dismiss record.
 */
package inapp;

import app.messaging.AppMessagingHandler;

import functions.Producer;

import runtime.BaseLambda;

/**
 * ViewHandler log text about one cancelled auto-dismiss (kind 0 for all activities, 1 for one).
 */
public final class CancelAutoDismissLogMessage extends BaseLambda implements Producer {
    public final AppMessagingHandler handler;
    public final D7.AutoDismissCache record;
    public final int kind;

    public CancelAutoDismissLogMessage(AppMessagingHandler handler, D7.AutoDismissCache record, int kind) {
        super(0);
        this.handler = handler;
        this.record = record;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        // Kind 0 picks the clearAutoDismissCacheForActivity prefix and any other kind picks
        // removeAutoDismissRunnable. The record is appended by string conversion, so a null record
        // prints "null".
        return (kind == 0 ? "InApp_8.8.1_ViewHandler clearAutoDismissCacheForActivity() : removing " : "InApp_8.8.1_ViewHandler removeAutoDismissRunnable() : removing ") + record;
    }
}
