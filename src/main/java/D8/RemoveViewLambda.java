package D8;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import app.messaging.AppMessagingHandler;

import core.config.InAppConfigMeta;

import functions.Producer;

import inapp.InAppManager;

import runtime.BaseLambda;

/**
 * Takes a dismissed campaign's view off the screen (kind 3); for a campaign that is not a nudge it
 * also clears the visible flag.
 */
public final class RemoveViewLambda extends BaseLambda implements Producer {
    public final InAppConfigMeta meta;
    public final AppMessagingHandler handler;
    public final Context context;
    public final View view;
    public final int kind;

    public RemoveViewLambda(InAppConfigMeta meta, AppMessagingHandler handler, Context context, View view, int kind) {
        super(0);
        this.meta = meta;
        this.handler = handler;
        this.context = context;
        this.view = view;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        // Nudges keep their own visible state (cleared with their position); other campaigns clear the flag.
        if (!(meta instanceof core.config.NudgeConfigMeta)) {
            InAppManager.setInAppVisible(false);
        }
        return kotlin.Unit.INSTANCE;
    }
}
