/*
 * Supplies debug-log text for action handling as a Function0: the constructor records a handler
 * and an index, and invoke() maps the index to one of twenty-three fixed strings. Unlike the error
 * variant it appends no detail, so many indices return only a method-name prefix ending in a
 * colon. Nothing is built until invoke() is called, so the text costs nothing unless the logger
 * evaluates the supplier.
 */
package inapp;

import kotlin.jvm.functions.Function0;
import runtime.BaseLambda;
import inapp.handler.ActionHandler;

public final class ActionLogMessage extends BaseLambda implements Function0 {
    public final int type;
    public final ActionHandler handler;

    /**
     * The index is stored as type unchanged; no range check happens here, so an out-of-range value
     * is resolved only inside invoke().
     */
    public ActionLogMessage(ActionHandler actionHandler, int index) {
        super(0);
        this.type = index;
        handler = actionHandler;
    }

    @Override
    public final Object invoke() {
        // Indices 0 to 21 each have their own case; 22 and any other unlisted value, negatives
        // included, reach the default missing-widget message. Some pairs, such as 1 and 2, 6 and
        // 7, or 9 and 10, return identical text, so the log line alone cannot tell those indices
        // apart.
        switch (type) {
            case 0:
                // getClass() leaves the returned string unaffected and only raises
                // NullPointerException if handler is null; every case repeats it before returning.
                handler.getClass();
                return "InApp_8.8.1_ActionHandler callAction() : Will try to trigger call intent";
            case 1:
                handler.getClass();
                return "InApp_8.8.1_ActionHandler conditionAction() : ";
            case 2:
                handler.getClass();
                return "InApp_8.8.1_ActionHandler conditionAction() : ";
            case 3:
                handler.getClass();
                return "InApp_8.8.1_ActionHandler customAction() : ";
            case 4:
                handler.getClass();
                return "InApp_8.8.1_ActionHandler navigateAction() : Navigation handled by client.";
            case 5:
                handler.getClass();
                return "InApp_8.8.1_ActionHandler navigateAction() : Web View Disabled.";
            case 6:
                handler.getClass();
                return "InApp_8.8.1_ActionHandler navigateToNotificationSettingsAction() : ";
            case 7:
                handler.getClass();
                return "InApp_8.8.1_ActionHandler navigateToNotificationSettingsAction() : ";
            case 8:
                handler.getClass();
                return "InApp_8.8.1_ActionHandler onActionPerformed() : ";
            case 9:
                handler.getClass();
                return "InApp_8.8.1_ActionHandler ratingChangeAction() : ";
            case 10:
                handler.getClass();
                return "InApp_8.8.1_ActionHandler ratingChangeAction() : ";
            case 11:
                handler.getClass();
                return "InApp_8.8.1_ActionHandler requestNotificationPermissionAction() : ";
            case 12:
                handler.getClass();
                return "InApp_8.8.1_ActionHandler requestNotificationPermissionAction() : Request Notification handled by client.";
            case 13:
                handler.getClass();
                return "InApp_8.8.1_ActionHandler requestNotificationPermissionAction() : SDK version is < 33, redirecting to Notification Settings page.";
            case 14:
                handler.getClass();
                return "InApp_8.8.1_ActionHandler requestNotificationPermissionAction() : ";
            case 15:
                handler.getClass();
                return "InApp_8.8.1_ActionHandler setTextAction() : ";
            case 16:
                handler.getClass();
                return "InApp_8.8.1_ActionHandler setTextAction() : ";
            case 17:
                handler.getClass();
                return "InApp_8.8.1_ActionHandler shareAction() : Will try to share text";
            case 18:
                handler.getClass();
                return "InApp_8.8.1_ActionHandler smsAction() : will try to trigger sms intent";
            case 19:
                handler.getClass();
                return "InApp_8.8.1_ActionHandler trackAction() : ";
            case 20:
                handler.getClass();
                return "InApp_8.8.1_ActionHandler trackEvent() : ";
            case 21:
                handler.getClass();
                return "InApp_8.8.1_ActionHandler userInputAction() : ";
            default:
                handler.getClass();
                return "InApp_8.8.1_ActionHandler userInputAction() : Did not find widget for id";
        }
    }
}
