/*
 * Builds, only when invoked, the ViewHandler log line that names the activity an auto-dismiss was
 * scheduled on.
 */
package inapp;

import android.app.Activity;

import app.messaging.AppMessagingHandler;

import functions.Producer;

import runtime.BaseLambda;

/**
 * ViewHandler log text naming the activity an auto-dismiss was scheduled on.
 */
public final class AutoDismissScheduledLogMessage extends BaseLambda implements Producer {
    public final AppMessagingHandler handler;
    public final Activity activity;
    public final int kind;

    public AutoDismissScheduledLogMessage(AppMessagingHandler handler, Activity activity, int kind) {
        super(0);
        this.handler = handler;
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        // Only the activity's class name is read here; handler and kind are held but play no part
        // in the text.
        return "InApp_8.8.1_ViewHandler addAutoDismissIfAny() : auto-dismiss scheduled on " + activity.getClass().getName();
    }
}
