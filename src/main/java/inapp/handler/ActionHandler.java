package inapp.handler;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import core.config.InAppConfigMeta;
import core.payload.InAppPayloadBase;

import inapp.InAppManager;
import inapp.InAppUtils;
import inapp.InstanceRegistry;
import inapp.action.BasicAction;
import inapp.action.ActionType;

import model.SdkInstance;

import util.Helpers;

/**
 * Runs an in-app's actions (ActionHandler). Dismiss takes the campaign's view off the screen, frees
 * its slot (a nudge's position, or the one blocking in-app) and cancels its auto-dismiss.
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
            ViewGroup parent = (ViewGroup) inAppView.getParent();
            if (parent != null) {
                parent.removeView(inAppView);
            }
            String activityName = activity.getClass().getName();
            InAppConfigMeta meta = Helpers.toCampaignMeta(payload, sdkInstance);
            if ("NON_INTRUSIVE".equals(payload.displayType)) {
                InAppUtils.dismissCampaign(sdkInstance, meta, activityName);
            } else {
                InAppManager.setInAppVisible(false);
            }
            InstanceRegistry.getSyncManager(sdkInstance).messagingHandler.removeCampaign(activityName, payload.campaignId);
        }
    }
}
