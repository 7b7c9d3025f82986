/*
 * Collects the in-app campaigns for the current screen into one map keyed by campaign id. It draws
 * on a shared static store of campaigns per activity name and on the last impressed campaign. Both
 * sources are filtered to the caller's app id, and the result is logged before it is returned.
 */
package app.inapp3;

import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import logger.Executors2;
import core.messages.CampaignMapAction;
import model.SdkInstance;
import inapp.InAppManager;
import inapp.campaign.CampaignData;

public abstract class CampaignCache {
    public static final ConcurrentHashMap<String, List<CampaignData>> getCampaignsByActivity = new ConcurrentHashMap();
    public static final Map inAppStaleCampaignCache =
            Collections.synchronizedMap(new LinkedHashMap());
    public static CampaignData lastImpressedCampaign;

    public static LinkedHashMap getCampaigns(SdkInstance sdkInstance) {
        Executors2.log(sdkInstance.logger, 0, null, null, CacheVisibilityLogMessage.ALL_VISIBLE, 7);
        LinkedHashMap campaigns = new LinkedHashMap();
        // Read once into a local so the null check and the later use see the same object, even if
        // the static field changes meanwhile.
        CampaignData campaignData = lastImpressedCampaign;
        String appId = sdkInstance.instanceMeta.appId;
        if (campaignData != null && campaignData.appId.equals(appId)) {
            campaigns.put(campaignData.campaignId, campaignData);
        }
        List list = getCampaignsByActivity.get(InAppManager.getCurrentActivityName());
        if (list != null) {
            Iterator it = list.iterator();
            while (it.hasNext()) {
                CampaignData campaign = (CampaignData) it.next();
                if (campaign.appId.equals(appId)) {
                    // A campaign already added as the last impressed one keeps its first position
                    // in the LinkedHashMap, but its value is replaced by this entry.
                    campaigns.put(campaign.campaignId, campaign);
                }
            }
        }
        Executors2.log(sdkInstance.logger, 0, null, null, new CampaignMapAction(campaigns, 2), 7);
        return campaigns;
    }
}
