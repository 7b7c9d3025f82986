package inapp;

import android.content.Context;

import core.TaskJob;
import core.campaign.Campaign;
import core.user.UserLogMessage;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import logger.Executors2;

import model.SdkInstance;

import webview.callbacks.TaskRunnable;

/**
 * The in-app module's listener on the trigger evaluator: the trigger campaigns an event completed,
 * highest priority first, go to the show for trigger events (the default kind of
 * webview.callbacks.TaskRunnable), which shows the first that may show on the current activity.
 */
public final class TriggeredInAppHandler implements CampaignEvaluationListener {
    public final Context context;
    public final SdkInstance sdkInstance;

    public TriggeredInAppHandler(Context context, SdkInstance sdkInstance) {
        this.context = context;
        this.sdkInstance = sdkInstance;
    }

    @Override
    public void onCampaignEvaluationSuccess(Map campaigns) {
        Executors2.log(sdkInstance.logger, 0, null, null, new UserLogMessage(this, 21, campaigns), 7);
        LinkedHashMap<Campaign, Object> triggered = new LinkedHashMap<>();
        for (Campaign campaign : (List<Campaign>) InstanceRegistry.getSessionState(sdkInstance).triggerCampaigns) {
            if (campaigns.containsKey(campaign.meta.campaignId)) {
                triggered.put(campaign, campaigns.get(campaign.meta.campaignId));
            }
        }
        sdkInstance.taskHandler.submit(new TaskJob("INAPP_SHOW_TRIGGER_IN_APP", false,
                new TaskRunnable(context, sdkInstance, triggered, null, 13)));
    }
}
