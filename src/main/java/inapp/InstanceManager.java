package inapp;

import android.content.Context;

import app.inapp3.InAppCacheState;

import core.campaign.Campaign;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import model.SdkInstance;

/**
 * Keeps an app's cached campaign lists in step with storage: after a meta sync, flush loads the
 * stored campaigns, highest priority first, into the session state (self-handled ones apart).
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
        for (Campaign campaign : campaigns) {
            if ("SELF_HANDLED".equals(campaign.meta.displayType)) {
                selfHandled.add(campaign);
            } else {
                general.add(campaign);
            }
        }
        InAppCacheState state = InstanceRegistry.getSessionState(sdkInstance);
        state.visibleCampaigns = general;
        state.pendingCampaigns = selfHandled;
    }
}
