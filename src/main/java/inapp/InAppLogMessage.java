/*
 * Lazy log-text supplier: the logger calls invoke only when it needs the text, and the kind chosen
 * at construction picks the message. The owner is stored with it but plays no part in the text.
 * Any kind other than 7 or 13 gives the bare tag "InApp".
 */
package inapp;

import kotlin.jvm.functions.Function0;

import runtime.BaseLambda;

/**
 * Log texts of the in-app controller (kind 13) and of the launcher (kind 7).
 */
public final class InAppLogMessage extends BaseLambda implements Function0 {
    public final int kind;
    public final Object owner;

    public InAppLogMessage(int kind, CampaignHandle owner) {
        super(0);
        this.kind = kind;
        this.owner = owner;
    }

    public InAppLogMessage(int kind, InAppLauncher owner) {
        super(0);
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 7:
                return "InApp_InAppLauncher show() : could not show the campaign";
            case 13:
                return "InApp_CampaignHandle registerActivityObserver() : registering";
            default:
                return "InApp";
        }
    }
}
