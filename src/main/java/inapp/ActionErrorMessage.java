/*
 * Builds error-log text for action handling: the constructor stores a handler, a detail string and
 * a numeric type, and invoke() picks one of eleven fixed messages by that type and appends the
 * detail. The string is assembled only when invoke() runs, so an instance can be passed wherever a
 * Function0 is expected without paying for the concatenation up front.
 */
package inapp;

import kotlin.jvm.functions.Function0;
import runtime.BaseLambda;
import inapp.handler.ActionHandler;

public final class ActionErrorMessage extends BaseLambda implements Function0 {
    public final int type;
    public final ActionHandler handler;
    public final String detail;

    public ActionErrorMessage(ActionHandler handler, String detail, int type) {
        super(0);
        this.type = type;
        this.handler = handler;
        this.detail = detail;
    }

    @Override
    public final Object invoke() {
        // Types 0 to 9 each select their own case; every other value, negatives and 10 or more
        // included, falls to the default attribute-name message. Example: type 3 with detail "x"
        // gives the blank-copy-text message ending in "x".
        switch (type) {
            case 0:
                // The getClass() call does not feed the result; it only throws
                // NullPointerException when handler is null, and every case repeats it.
                handler.getClass();
                return "InApp_8.8.1_ActionHandler callAction() : Not a valid call action. " + detail;
            case 1:
                handler.getClass();
                return "InApp_8.8.1_ActionHandler callAction() : Empty/Invalid number. " + detail;
            case 2:
                handler.getClass();
                return "InApp_8.8.1_ActionHandler copyAction() : Not a valid copy action, " + detail;
            case 3:
                handler.getClass();
                return "InApp_8.8.1_ActionHandler copyAction() : Text to copy is blank, aborting " + detail;
            case 4:
                handler.getClass();
                return "InApp_8.8.1_ActionHandler shareAction() : Not a valid share action. " + detail;
            case 5:
                handler.getClass();
                return "InApp_8.8.1_ActionHandler shareAction() : Text empty, aborting. " + detail;
            case 6:
                handler.getClass();
                return "InApp_8.8.1_ActionHandler smsAction() : Not a valid sms action. " + detail;
            case 7:
                handler.getClass();
                return "InApp_8.8.1_ActionHandler smsAction() : Number or message is null, " + detail;
            case 8:
                handler.getClass();
                return "InApp_8.8.1_ActionHandler trackAction() : Not a valid track action. " + detail;
            case 9:
                handler.getClass();
                return "InApp_8.8.1_ActionHandler trackEvent() : Event name is blank, cannot track. " + detail;
            default:
                handler.getClass();
                return "InApp_8.8.1_ActionHandler trackUserAttribute() : Attribute name is blank, cannot track, " + detail;
        }
    }
}
