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

/**
 * Process-wide static state shared by every SDK instance, so readers must filter by app id, as
 * getCampaigns does.
 */
public abstract class CampaignCache {
    public static final ConcurrentHashMap<String, List<CampaignData>> getCampaignsByActivity = new ConcurrentHashMap();
    public static final Map inAppStaleCampaignCache =
            Collections.synchronizedMap(new LinkedHashMap());
    public static CampaignData lastImpressedCampaign;

    /**
     * Builds an insertion-ordered map keyed by campaign id. A later put with the same id replaces
     * the value but keeps the key's first position.
     */
    public static LinkedHashMap getCampaigns(SdkInstance sdkInstance) {
        CacheVisibilityLogMessage action = CacheVisibilityLogMessage.ALL_VISIBLE;
        Executors2.log(sdkInstance.logger, 0, null, null, action, 7);
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        // Read once into a local so a concurrent reassignment cannot split the null check from the
        // use.
        CampaignData campaignData = lastImpressedCampaign;
        String appId = sdkInstance.instanceMeta.appId;
        if (campaignData != null && campaignData.appId.equals(appId)) {
            linkedHashMap.put(campaignData.campaignId, campaignData);
        }
        // With no list for the current activity, the result holds only the last impressed
        // campaign, or nothing.
        List list = (List) getCampaignsByActivity.get(InAppManager.getCurrentActivityName());
        if (list != null) {
            Iterator it = list.iterator();
            while (it.hasNext()) {
                CampaignData campaignData2 = (CampaignData) it.next();
                if (campaignData2.appId.equals(appId)) {
                    linkedHashMap.put(campaignData2.campaignId, campaignData2);
                }
            }
        }
        CampaignMapAction action2 = new CampaignMapAction(linkedHashMap, 2);
        Executors2.log(sdkInstance.logger, 0, null, null, action2, 7);
        return linkedHashMap;
    }
}
