/*
 * Turns an in-app widget's action into its effect for one activity and SDK instance. handleAction
 * derives a text value from the action's data and switches on the action type. It sends the work
 * to the controller's messaging handler, the app's click listener, the core's tracking, the
 * clipboard or an Android intent. The private helpers refuse blank text and split tracking into
 * events and user attributes. Anything thrown inside the switch is caught and logged instead of
 * reaching the caller.
 */
package inapp.handler;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.util.Patterns;
import android.view.View;

import common.AttributeBuilder;

import core.payload.InAppPayloadBase;
import core.utils.FilterEvaluator;

import inapp.ActionErrorMessage;
import inapp.ActionLogMessage;
import inapp.InAppUtils;
import inapp.InstanceRegistry;
import inapp.action.ActionType;
import inapp.action.BasicAction;
import inapp.action.InAppAction;
import inapp.request.ActionRequest;

import java.util.Collections;

import logger.Executors2;

import model.SdkInstance;

import org.json.JSONObject;

import push.helper.PushHelper;

import util.Helpers;

/**
 * Runs an in-app's actions (ActionHandler). Dismiss goes through the view handler's dismissal
 * (handleDismiss: the view-removal task frees the campaign's slot, its auto-dismiss is cancelled, its
 * listeners hear it closed); a navigation or custom action goes to the app's click listener; a
 * track action ({"name", "value"}) sets the user attribute through the core, or with "trackType":
 * "event" tracks the event "name" with the campaign's properties. Share, copy and call take their
 * text or number as the value, sms {"number", "message"}; the notification actions ask for the
 * permission (API 33+) or open the app's notification settings. A blank value is refused.
 */
public final class ActionHandler {
    public final Activity activity;
    public final SdkInstance sdkInstance;

    public ActionHandler(Activity activity, SdkInstance sdkInstance) {
        this.activity = activity;
        this.sdkInstance = sdkInstance;
    }

    public void handleAction(View inAppView, BasicAction action, InAppPayloadBase payload) {
        // Only an InAppAction carries data. A plain BasicAction gets null data and so an empty
        // value, which the blank checks below refuse.
        Object data = action instanceof InAppAction ? ((InAppAction) action).data : null;
        // value is data's toString. SMS and tracking use the JSONObject data itself instead.
        String value = data == null ? "" : data.toString();
        try {
            switch (action.actionType) {
                // Dismiss ignores the value. It turns the payload into campaign meta and passes
                // that, the activity and the in-app view to the controller's
                // messagingHandler.displayInApp.
                case DISMISS -> InstanceRegistry.getSyncManager(sdkInstance).messagingHandler
                        .displayInApp(Helpers.toCampaignMeta(payload, sdkInstance), activity, inAppView);
                case NAVIGATE, CUSTOM_ACTION -> {
                    // If no click listener is registered, navigation and custom actions do
                    // nothing. The log below runs only when the listener returns true.
                    FilterEvaluator listener = InstanceRegistry.getSessionState(sdkInstance).clickListener;
                    if (listener != null && listener.handleInAppAction(new ActionRequest(action, payload, this))) {
                        Executors2.log(sdkInstance.logger, 0, null, null,
                                new ActionLogMessage(this, action.actionType == ActionType.NAVIGATE ? 4 : 3), 7);
                    }
                }
                case TRACK_DATA -> trackAction(data, payload);
                case SHARE -> {
                    // The log comes before the blank check, so it appears even for a refused
                    // share.
                    Executors2.log(sdkInstance.logger, 0, null, null, new ActionLogMessage(this, 17), 7);
                    if (refused(value, 5, payload)) {
                        return;
                    }
                    actionhandling.ActionHandler.share(activity, value);
                }
                case COPY_TEXT -> {
                    Executors2.log(sdkInstance.logger, 0, null, null,
                            new app.inapp.LogMessageSupplier(this, (Object) payload.campaignId, new app.actions.CampaignAction("copy_text", value), 23), 7);
                    // A blank text is refused with error type 3 after the log above, and the
                    // clipboard is left unchanged.
                    if (refused(value, 3, payload)) {
                        return;
                    }
                    ((ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("", value));
                }
                case CALL -> {
                    Executors2.log(sdkInstance.logger, 0, null, null, new ActionLogMessage(this, 0), 7);
                    // A phone number is checked against Android's phone-number pattern rather than
                    // the blank check. "12345" passes, while "" or "abc" fail and are logged with
                    // error type 1.
                    if (!Patterns.PHONE.matcher(value).matches()) {
                        Executors2.log(sdkInstance.logger, 1, null, null, new ActionErrorMessage(this, payload.campaignId, 1), 6);
                        return;
                    }
                    actionhandling.ActionHandler.dial(activity, value);
                }
                case SMS -> {
                    Executors2.log(sdkInstance.logger, 0, null, null, new ActionLogMessage(this, 18), 7);
                    // Data that is not JSON becomes an empty object, so both optString calls
                    // return "" and the check refuses it instead of a cast failing.
                    JSONObject sms = data instanceof JSONObject ? (JSONObject) data : new JSONObject();
                    // The number is checked before the message, and || stops at the first blank
                    // one, so at most one error is logged with type 7.
                    if (refused(sms.optString("number"), 7, payload) || refused(sms.optString("message"), 7, payload)) {
                        return;
                    }
                    // ACTION_SENDTO with an smsto: URI addresses the number, and the sms_body
                    // extra fills in the message.
                    activity.startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + sms.optString("number")))
                            .putExtra("sms_body", sms.optString("message")));
                }
                case REQUEST_NOTIFICATION_PERMISSION -> {
                    Executors2.log(sdkInstance.logger, 0, null, null, new ActionLogMessage(this, 11), 7);
                    // The runtime notification permission exists only from API 33. Below that, the
                    // app's notification settings screen opens instead, logged with kind 13.
                    if (Build.VERSION.SDK_INT < 33) {
                        Executors2.log(sdkInstance.logger, 0, null, null, new ActionLogMessage(this, 13), 7);
                        PushHelper.openNotificationSettings(new PushHelper(0), activity);
                    } else {
                        new PushHelper(0).requestPushPermission(activity, true, Collections.emptyMap());
                    }
                }
                case NAVIGATE_SETTINGS_NOTIFICATIONS -> {
                    Executors2.log(sdkInstance.logger, 0, null, null, new ActionLogMessage(this, 6), 7);
                    PushHelper.openNotificationSettings(new PushHelper(0), activity);
                }
                // CONDITION_ACTION, USER_INPUT, RATING_CHANGE and SET_TEXT land here and are
                // ignored.
                default -> {
                }
            }
        } catch (Throwable t) {
            // Catching Throwable also covers failures such as an intent no activity can handle or
            // a failed cast. The error is logged with the throwable and the method returns
            // normally.
            Executors2.log(sdkInstance.logger, 1, t, null, new ActionLogMessage(this, 8), 4);
        }
    }

    /** A blank text is logged with the action's error type and refused. */
    private boolean refused(String text, int errorType, InAppPayloadBase payload) {
        // The text is trimmed first, so "  " is refused just like "". true means refused.
        if (!text.trim().isEmpty()) {
            return false;
        }
        Executors2.log(sdkInstance.logger, 1, null, null, new ActionErrorMessage(this, payload.campaignId, errorType), 6);
        return true;
    }

    private void trackAction(Object data, InAppPayloadBase payload) {
        Executors2.log(sdkInstance.logger, 0, null, null, new ActionLogMessage(this, 19), 7);
        // Track data must be a JSONObject. Anything else, null included, is logged with error type
        // 8 and nothing is tracked.
        if (!(data instanceof JSONObject)) {
            Executors2.log(sdkInstance.logger, 1, null, null, new ActionErrorMessage(this, payload.campaignId, 8), 6);
        } else if ("event".equals(((JSONObject) data).optString("trackType"))) {
            Executors2.log(sdkInstance.logger, 0, null, null, new ActionLogMessage(this, 20), 7);
            String name = ((JSONObject) data).optString("name");
            if (!refused(name, 9, payload)) {
                AttributeBuilder attributes = new AttributeBuilder();
                // The event's attributes get the campaign's id, name and extras before it is
                // tracked.
                InAppUtils.addCampaignProperties(attributes, payload.campaignId, payload.campaignName, payload.extras);
                app.core.ops.PushModuleProvider.getModule(sdkInstance).trackEvent(activity, name, attributes);
            }
        } else {
            trackUserAttribute((JSONObject) data, payload);
        }
    }

    private void trackUserAttribute(JSONObject data, InAppPayloadBase payload) {
        // opt keeps the value's JSON type, such as a number, boolean or string, and gives null
        // when "value" is absent, instead of turning it into text.
        app.attributes.UserAttribute attribute = new app.attributes.UserAttribute(data.optString("name"), data.opt("value"));
        Executors2.log(sdkInstance.logger, 0, null, null, new app.inapp.LogMessageSupplier(this, (Object) payload.campaignId, attribute, 24), 7);
        // Only a blank name is refused, with error type 10. The value is not checked, so a missing
        // value is passed on as null.
        if (refused(attribute.name, 10, payload)) {
            return;
        }
        app.core.ops.PushModuleProvider.getModule(sdkInstance).setUserAttribute(activity, attribute.name, attribute.value);
    }
}
