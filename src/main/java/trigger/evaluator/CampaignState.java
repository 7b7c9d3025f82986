package trigger.evaluator;

import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import logger.Executors2;

import model.SdkInstance;

import trigger.model.CampaignType;
import trigger.model.ExpiryReason;
import trigger.model.PathInfo;

/**
 * The in-memory cache of one SDK instance's campaign paths, per campaign type: the paths by
 * campaign id, the types whose paths are ready for evaluation, and the campaigns whose path
 * expired, with the reason.
 */
public final class CampaignState {
    public final SdkInstance sdkInstance;
    private final Map<CampaignType, LinkedHashMap<String, PathInfo>> pathInfos = new EnumMap<>(CampaignType.class);
    public final Map<CampaignType, CampaignListenerHolder> listeners = Collections.synchronizedMap(new EnumMap<>(CampaignType.class));
    public final Set<CampaignType> evaluatedTypes = Collections.synchronizedSet(EnumSet.noneOf(CampaignType.class));
    public final Map<CampaignType, Map<String, ExpiryReason>> expiredCampaigns =
            Collections.synchronizedMap(new EnumMap<>(CampaignType.class));

    public CampaignState(SdkInstance sdkInstance) {
        this.sdkInstance = sdkInstance;
    }

    public synchronized void savePathInfo(PathInfo pathInfo) {
        Executors2.log(sdkInstance.logger, 0, null, null, new CampaignStateLog(this, pathInfo, 1), 7);
        pathInfos.computeIfAbsent(pathInfo.campaignType, type -> new LinkedHashMap<>()).put(pathInfo.campaignId, pathInfo);
    }

    public synchronized PathInfo getPathInfo(CampaignType campaignType, String campaignId) {
        LinkedHashMap<String, PathInfo> paths = pathInfos.get(campaignType);
        return paths == null ? null : paths.get(campaignId);
    }

    /** A copy, so the caller may remove campaigns while walking it. */
    public synchronized LinkedHashMap<String, PathInfo> getAllPathInfos(CampaignType campaignType) {
        LinkedHashMap<String, PathInfo> paths = pathInfos.get(campaignType);
        return paths == null ? new LinkedHashMap<>() : new LinkedHashMap<>(paths);
    }

    public synchronized void removePathInfo(CampaignType campaignType, String campaignId) {
        Executors2.log(sdkInstance.logger, 0, null, null, new MessageLog(this, campaignId, 2), 7);
        LinkedHashMap<String, PathInfo> paths = pathInfos.get(campaignType);
        if (paths != null) {
            paths.remove(campaignId);
        }
    }

    public void markEvaluated(CampaignType campaignType) {
        evaluatedTypes.add(campaignType);
    }

    public void markExpired(CampaignType campaignType, ExpiryReason reason, Set<String> campaignIds) {
        synchronized (expiredCampaigns) {
            Map<String, ExpiryReason> expired = expiredCampaigns.computeIfAbsent(campaignType, type -> new LinkedHashMap<>());
            for (String campaignId : campaignIds) {
                expired.put(campaignId, reason);
            }
        }
    }

    public synchronized void clear(CampaignType campaignType) {
        pathInfos.remove(campaignType);
        expiredCampaigns.remove(campaignType);
    }
}
