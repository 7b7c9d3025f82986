package inapp.handler;

import android.app.Activity;
import android.view.View;

import core.payload.InAppPayloadBase;
import core.utils.FilterEvaluator;

import inapp.ActionLogMessage;
import inapp.InstanceRegistry;
import inapp.action.ActionType;
import inapp.action.BasicAction;
import inapp.request.ActionRequest;

import logger.Executors2;

import model.SdkInstance;

import util.Helpers;

/**
 * Runs an in-app's actions (ActionHandler). Dismiss goes through the view handler's dismissal
 * (handleDismiss: the view-removal task frees the campaign's slot, its auto-dismiss is cancelled, its
 * listeners hear it closed); a navigation or custom action goes to the app's click listener; a
 * track action ({"name", "value"}) sets the user attribute through the core.
 */
public final class ActionHandler {
    public final Activity activity;
    public final SdkInstance sdkInstance;

    public ActionHandler(Activity activity, SdkInstance sdkInstance) {
        this.activity = activity;
        this.sdkInstance = sdkInstance;
    }

    public void handleAction(View inAppView, BasicAction action, InAppPayloadBase payload) {
        if (action.actionType == ActionType.DISMISS) {
            InstanceRegistry.getSyncManager(sdkInstance).messagingHandler
                    .displayInApp(Helpers.toCampaignMeta(payload, sdkInstance), activity, inAppView);
        } else if (action.actionType == ActionType.NAVIGATE || action.actionType == ActionType.CUSTOM_ACTION) {
            FilterEvaluator listener = InstanceRegistry.getSessionState(sdkInstance).clickListener;
            if (listener != null && listener.handleInAppAction(new ActionRequest(action, payload, this))) {
                Executors2.log(sdkInstance.logger, 0, null, null,
                        new ActionLogMessage(this, action.actionType == ActionType.NAVIGATE ? 4 : 3), 7);
            }
        } else if (action.actionType == ActionType.TRACK_DATA) {
            trackUserAttribute((org.json.JSONObject) ((inapp.action.InAppAction) action).data, payload);
        }
    }

    private void trackUserAttribute(org.json.JSONObject data, InAppPayloadBase payload) {
        app.attributes.UserAttribute attribute = new app.attributes.UserAttribute(data.optString("name"), data.opt("value"));
        Executors2.log(sdkInstance.logger, 0, null, null, new app.inapp.LogMessageSupplier(this, (Object) payload.campaignId, attribute, 24), 7);
        if (attribute.name.trim().isEmpty()) {
            Executors2.log(sdkInstance.logger, 1, null, null, new inapp.ActionErrorMessage(this, payload.campaignId, 10), 6);
            return;
        }
        app.core.ops.PushModuleProvider.getModule(sdkInstance).setUserAttribute(activity, attribute.name, attribute.value);
    }
}
