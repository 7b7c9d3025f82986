/*
 * Builds ViewHandler log texts about one campaign payload. invoke reads the campaign id only when
 * the logger asks for the text, and reads the dismiss interval as well for kind 3. Kinds with no
 * case, such as 1, 2 or 9, give the "will show campaign" text.
 */
package inapp;

import app.messaging.AppMessagingHandler;

import core.payload.InAppPayloadBase;

import functions.Producer;

import runtime.BaseLambda;

/**
 * ViewHandler log texts about one campaign payload, by kind.
 */
public final class ViewHandlerPayloadLogMessage extends BaseLambda implements Producer {
    public final AppMessagingHandler handler;
    public final InAppPayloadBase payload;
    public final int kind;

    public ViewHandlerPayloadLogMessage(AppMessagingHandler handler, InAppPayloadBase payload, int kind) {
        super(0);
        this.handler = handler;
        this.payload = payload;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        String tag = "InApp_8.8.1_ViewHandler ";
        // The id is read before the switch, so the payload must be non-null whatever the kind.
        String id = payload.campaignId;
        switch (kind) {
            case 0:
                return tag + "addInAppToViewHierarchy() : will add campaign: " + id;
            case 3:
                // Example: campaign "c1" with a dismissInterval of 5 logs
                // "...addAutoDismissIfAny() : campaign: c1, dismiss after 5 s".
                return tag + "addAutoDismissIfAny() : campaign: " + id + ", dismiss after " + payload.dismissInterval + " s";
            case 4:
                return tag + "buildAndShowInApp() : will build campaign: " + id;
            case 5:
                return tag + "buildInApp() : will build view for campaign: " + id;
            case 6:
                return tag + "buildAndShowInApp() : another campaign is visible, cannot show " + id;
            case 7:
                return tag + "buildAndShowInApp() : checking whether campaign " + id + " can be shown";
            case 8:
                return tag + "buildAndShowInApp() : campaign " + id + " fits the screen";
            default:
                return tag + "buildAndShowInApp() : will show campaign: " + id;
        }
    }
}
