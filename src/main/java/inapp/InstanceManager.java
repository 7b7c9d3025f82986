package inapp;

import android.content.Context;

import app.inapp3.InAppCacheState;

import core.campaign.Campaign;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import model.SdkInstance;

import org.json.JSONObject;

import trigger.evaluator.CampaignRepository;
import trigger.model.BuiltPath;

/**
 * Keeps an app's cached campaign lists in step with storage: after a meta sync, flush loads the
 * stored campaigns, highest priority first, into the session state (self-handled ones and the
 * trigger ones, those with a "trigger" JSON, apart) and hands the trigger ones to the trigger
 * evaluator, which drops the paths of campaigns no longer among them.
 */
public final class InstanceManager {
    public final Context context;
    public final SdkInstance sdkInstance;

    public InstanceManager(Context context, SdkInstance sdkInstance) {
        this.context = context.getApplicationContext();
        this.sdkInstance = sdkInstance;
    }

    public void flush() {
        List<Campaign> campaigns = new ArrayList<>(InstanceRegistry.getStorageManager(context, sdkInstance).getCampaignList().campaigns);
        Collections.sort(campaigns, (a, b) -> Integer.compare(b.meta.priority, a.meta.priority));
        List<Campaign> general = new ArrayList<>();
        List<Campaign> selfHandled = new ArrayList<>();
        List<Campaign> trigger = new ArrayList<>();
        List<BuiltPath> paths = new ArrayList<>();
        for (Campaign campaign : campaigns) {
            JSONObject triggerJson = campaign.json.optJSONObject("trigger");
            if (triggerJson != null) {
                trigger.add(campaign);
                paths.add(new BuiltPath(campaign.meta.campaignId, triggerJson, campaign.meta.expiry));
            } else if ("SELF_HANDLED".equals(campaign.meta.displayType)) {
                selfHandled.add(campaign);
            } else {
                general.add(campaign);
            }
        }
        InAppCacheState state = InstanceRegistry.getSessionState(sdkInstance);
        state.visibleCampaigns = general;
        state.pendingCampaigns = selfHandled;
        state.triggerCampaigns = trigger;
        CampaignRepository.getCampaignHandler(context, sdkInstance).updateCampaignsForEvaluation(paths);
    }
}
