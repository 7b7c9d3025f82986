package trigger.evaluator;

import app.inapp.LogMessageSupplier;
import app.inapp.SwitchedSupplier;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import logger.Executors2;

import model.Event;
import model.SdkInstance;

import trigger.model.CampaignType;
import trigger.model.ExpiryReason;
import trigger.model.PathInfo;

/**
 * The in-memory cache of one SDK instance's campaign paths, per campaign type: the paths by
 * campaign id, the types whose paths are ready for evaluation, the campaigns whose path
 * expired, with the reason, the events and has-not campaigns that came before the paths were
 * ready, and the module listeners told of the campaigns an event completed.
 */
public final class CampaignState {
    public final SdkInstance sdkInstance;
    private final Map<CampaignType, LinkedHashMap<String, PathInfo>> pathInfos = new EnumMap<>(CampaignType.class);
    public final Map<CampaignType, CampaignListenerHolder> listeners = Collections.synchronizedMap(new EnumMap<>(CampaignType.class));
    public final Set<CampaignType> evaluatedTypes = Collections.synchronizedSet(EnumSet.noneOf(CampaignType.class));
    public final Map<CampaignType, Map<String, ExpiryReason>> expiredCampaigns =
            Collections.synchronizedMap(new EnumMap<>(CampaignType.class));
    private final Map<CampaignType, List<Event>> pendingEvents = new EnumMap<>(CampaignType.class);
    private final Map<CampaignType, LinkedHashMap<String, Event>> pendingCampaigns = new EnumMap<>(CampaignType.class);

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

    public synchronized void addEventToPendingEvents(CampaignType campaignType, Event event) {
        Executors2.log(sdkInstance.logger, 0, null, null, new LogMessageSupplier(this, campaignType, event, 5), 7);
        pendingEvents.computeIfAbsent(campaignType, type -> new ArrayList<>()).add(event);
    }

    /** The pending events of the type, taken out of the list. */
    public synchronized List<Event> getPendingEvents(CampaignType campaignType) {
        Executors2.log(sdkInstance.logger, 0, null, null, new SwitchedSupplier(3, this), 7);
        List<Event> events = pendingEvents.remove(campaignType);
        return events == null ? new ArrayList<>() : events;
    }

    /** A has-not campaign (id, and the event that met its primary condition) whose paths were not ready. */
    public synchronized void addCampaignToPendingCampaigns(CampaignType campaignType, String campaignId, Event event) {
        pendingCampaigns.computeIfAbsent(campaignType, type -> new LinkedHashMap<>()).put(campaignId, event);
    }

    /** The pending has-not campaigns of the type, taken out of the list. */
    public synchronized LinkedHashMap<String, Event> getPendingCampaigns(CampaignType campaignType) {
        LinkedHashMap<String, Event> campaigns = pendingCampaigns.remove(campaignType);
        return campaigns == null ? new LinkedHashMap<>() : campaigns;
    }

    /** Tells the type's listener the campaigns an event completed (campaign id to event). */
    public void notifyCampaignEvaluationSuccess(CampaignType campaignType, Map<String, Event> campaigns) {
        Executors2.log(sdkInstance.logger, 0, null, null, new LogMessageSupplier(this, campaignType, campaigns, 6), 7);
        CampaignListenerHolder holder = listeners.get(campaignType);
        if (holder != null) {
            holder.listener.onCampaignEvaluationSuccess(campaigns);
        }
    }
}
