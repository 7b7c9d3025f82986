/*
 * The default text ends in ": " and names only the method, with no message of its own. Every kind
 * other than 0 and 1, negative kinds included, maps to it. The handler is stored alongside the
 * kind but is not read in invoke.
 */
package inapp;

import app.messaging.AppMessagingHandler;

import kotlin.jvm.functions.Function0;

import runtime.BaseLambda;

/**
 * ViewHandler addInAppToViewHierarchy() texts: 0 in-app session disabled, 1 the view could not be
 * added, anything else the failure.
 */
public final class ViewHandlerLogMessage extends BaseLambda implements Function0 {
    public final AppMessagingHandler handler;
    public final int kind;

    public ViewHandlerLogMessage(AppMessagingHandler handler, int kind) {
        super(0);
        this.handler = handler;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return "InApp_8.8.1_ViewHandler addInAppToViewHierarchy() : in-app is disabled for this session";
            case 1:
                return "InApp_8.8.1_ViewHandler addInAppToViewHierarchy() : could not add the in-app to the screen";
            default:
                return "InApp_8.8.1_ViewHandler addInAppToViewHierarchy() : ";
        }
    }
}
