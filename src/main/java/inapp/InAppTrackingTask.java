/*
 * Supplies ViewHandler log texts on demand, one per kind chosen at construction. Each text begins
 * with the shared tag built in invoke. The handler is stored with the supplier but is not read.
 */
package inapp;

import app.messaging.AppMessagingHandler;

import kotlin.jvm.functions.Function0;

import runtime.BaseLambda;

/**
 * ViewHandler (in-app view handler) log texts, by kind.
 */
public final class InAppTrackingTask extends BaseLambda implements Function0 {
    public final AppMessagingHandler handler;
    public final int kind;

    public InAppTrackingTask(AppMessagingHandler handler, int kind) {
        super(0);
        this.handler = handler;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        String tag = "InApp_8.8.1_ViewHandler ";
        // Kinds 0, 1, 2, 5 and 6, negative kinds and any kind above 13 all fall to the default
        // removeViewFromHierarchy() text.
        switch (kind) {
            case 3:
                // Texts ending in ": " name only the method and carry no message of their own.
                return tag + "showInApp() : ";
            case 4:
                return tag + "buildInApp() : height of the in-app exceeds the device height";
            case 7:
                return tag + "handleDismiss() : view removed";
            case 8:
                return tag + "handleDismiss() : ";
            case 9:
                return tag + "dismissOnConfigurationChange() : ";
            case 10:
                return tag + "addAutoDismissIfAny() : in-app no longer on screen, nothing to dismiss";
            case 11:
                return tag + "addAutoDismissIfAny() : ";
            case 12:
                return tag + "clearAutoDismissCacheForActivity() : clearing all pending auto-dismisses";
            case 13:
                return tag + "removeViewFromHierarchy() : removing view";
            default:
                return tag + "removeViewFromHierarchy() : ";
        }
    }
}
