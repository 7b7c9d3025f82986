/*
 * Supplies one fixed in-app handler log text when invoked as a no-argument function, picked only
 * by kind. The manager is held alongside, but invoke reads nothing besides kind, so a given task
 * always returns the same text.
 */
package app.inapp4;

import kotlin.jvm.functions.Function0;

import runtime.BaseLambda;

/**
 * In-app API texts: 0/1 showInApp (no instance / handing on), 2/3 getSelfHandledInApp (no
 * instance / handing on), anything else dismissMessage with no instance.
 */
public final class CampaignTask extends BaseLambda implements Function0 {
    public final CampaignManager manager;
    public final int kind;

    public CampaignTask(CampaignManager manager, int kind) {
        super(0);
        this.manager = manager;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // Any kind outside 0 to 3 falls to the default, so kind 7 and kind -1 both return the
        // dismissMessage text. Kinds 1 and 3 end at ": " with no detail of their own.
        switch (kind) {
            case 0:
                return "InApp_8.8.1_InAppHandler showInApp() : Instance not initialised.";
            case 1:
                return "InApp_8.8.1_InAppHandler showInApp() : ";
            case 2:
                return "InApp_8.8.1_InAppHandler getSelfHandledInApp() : Instance not initialised.";
            case 3:
                return "InApp_8.8.1_InAppHandler getSelfHandledInApp() : ";
            default:
                return "InApp_8.8.1_InAppHandler dismissMessage() : Instance not initialised.";
        }
    }
}
