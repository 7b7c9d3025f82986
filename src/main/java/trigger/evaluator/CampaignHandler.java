package trigger.evaluator;

import android.content.Context;
import android.os.Message;

import app.inapp.DeferredLog;
import app.inapp.LogMessageSupplier;
import app.messaging.NotificationTagHelper;
import app.tasks2.TaskRunnable;

import core.TaskJob;
import core.utils.NotificationUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import logger.Executors2;

import model.Event;
import model.SdkInstance;

import org.json.JSONException;

import threading.GlobalResources;

import trigger.model.BuiltPath;
import trigger.model.CampaignType;
import trigger.model.EventNode;
import trigger.model.ExpiryReason;
import trigger.model.PathInfo;

/**
 * The trigger evaluator of one campaign type for one SDK instance. Its jobs run on the instance's
 * task handler.
 */
public final class CampaignHandler {
    public final Context context;
    public final SdkInstance sdkInstance;
    public final CampaignType campaignType;
    public final CampaignState campaignState;

    public CampaignHandler(Context context, SdkInstance sdkInstance, CampaignType campaignType) {
        this.context = context;
        this.sdkInstance = sdkInstance;
        this.campaignType = campaignType;
        this.campaignState = CampaignRepository.getCampaignState(sdkInstance);
    }

    /** Loads the stored paths into the cache, resetting the expired ones. */
    public void onSdkInitialised() {
        sdkInstance.taskHandler.submit(new TaskJob("TAG_TRG_EVL_ON_SDK_INITIALISED", false, new PathResetTask(this, 0)));
    }

    /** Builds and stores the paths of new campaigns, updates the expiry of known ones, drops the others. */
    public void updateCampaignsForEvaluation(List<BuiltPath> campaigns) {
        sdkInstance.taskHandler.submit(new TaskJob("TAG_TRG_EVL_UPDATE_CAMPAIGNS_FOR_EVALUATION", false,
                new CampaignEvaluationTask(this, new ArrayList(campaigns), 0)));
    }

    /** Deletes every campaign path of this handler's type. */
    public void deleteAllCampaigns() {
        sdkInstance.taskHandler.submit(new TaskJob("TAG_TRG_EVL_DELETE_ALL_CAMPAIGNS", false, new PathResetTask(this, 1)));
    }

    /** Queues an event the SDK recorded for evaluation: kind 3 of the task runnable runs onEventPerformed. */
    public static void trackEvent(Context context, SdkInstance sdkInstance, Event event) {
        sdkInstance.taskHandler.submit(new TaskJob("TAG_TRG_EVL_ON_EVENT_PERFORMED", false,
                new TaskRunnable(CampaignRepository.getCampaignHandler(context, sdkInstance), null, event, 3)));
    }

    /**
     * Evaluates the event against every cached path of the type and tells the listener the
     * campaigns it completed; before the paths are ready the event waits in the pending list.
     */
    public void onEventPerformed(Event event) {
        Executors2.log(sdkInstance.logger, 0, null, null, new PendingEventLog(this, event, 1), 7);
        try {
            if (!campaignState.evaluatedTypes.contains(campaignType)) {
                Executors2.log(sdkInstance.logger, 0, null, null, new CampaignHandlerLog(this, 12), 7);
                campaignState.addEventToPendingEvents(campaignType, event);
                return;
            }
            Executors2.log(sdkInstance.logger, 0, null, null, new DeferredLog(this, 2, event), 7);
            LinkedHashMap<String, Event> campaigns = new LinkedHashMap<>();
            for (PathInfo pathInfo : campaignState.getAllPathInfos(campaignType).values()) {
                if (evaluateCampaignAndResetPathIfRequired(pathInfo, event)) {
                    campaigns.put(pathInfo.campaignId, event);
                }
            }
            if (!campaigns.isEmpty()) {
                Executors2.log(sdkInstance.logger, 0, null, null, new DeferredLog(this, 3, campaigns), 7);
                campaignState.notifyCampaignEvaluationSuccess(campaignType, campaigns);
            }
            Executors2.log(sdkInstance.logger, 0, null, null, new PendingEventLog(this, event, 2), 7);
        } catch (Throwable throwable) {
            Executors2.log(sdkInstance.logger, 1, throwable, null, new CampaignHandlerLog(this, 13), 4);
        }
    }

    /**
     * True when the event completes the campaign's path, which then starts again. An expired
     * campaign is skipped; a path whose wait period has passed is reset before the event is
     * evaluated: against the primary condition, then, when an earlier event met that, the secondary one.
     */
    public boolean evaluateCampaignAndResetPathIfRequired(PathInfo pathInfo, Event event) throws JSONException {
        Executors2.log(sdkInstance.logger, 0, null, null, new LogMessageSupplier(this, pathInfo, event, 2), 7);
        if (pathInfo.expiryTime < System.currentTimeMillis()) {
            Executors2.log(sdkInstance.logger, 0, null, null, new CampaignHandlerLog(this, 1), 7);
            return false;
        }
        if (new PushMessageParser(sdkInstance, 0).isPathExpired(pathInfo)) {
            Executors2.log(sdkInstance.logger, 0, null, null, new CampaignHandlerLog(this, 2), 7);
            resetCampaignPath(pathInfo);
            campaignState.markExpired(campaignType, ExpiryReason.SECONDARY_PATH_TIME_EXPIRED, Collections.singleton(pathInfo.campaignId));
        }
        boolean primaryMet = pathInfo.primaryEventTime != -1L;
        if (processEventForPrimaryCondition(pathInfo, event) || primaryMet && processEventForSecondaryCondition(pathInfo, event)) {
            Executors2.log(sdkInstance.logger, 0, null, null, new CampaignHandlerLog(this, 0), 7);
            resetCampaignPath(pathInfo);
            return true;
        }
        Executors2.log(sdkInstance.logger, 0, null, null, new CampaignHandlerLog(this, 3), 7);
        return false;
    }

    /**
     * Marks the primary nodes the event meets, the primary condition's last one with the event's
     * time even when an earlier event met it; true when that completes the path. Otherwise a met
     * primary condition goes on in onPrimaryNodeMatched, and the path is stored.
     */
    private boolean processEventForPrimaryCondition(PathInfo pathInfo, Event event) {
        try {
            Executors2.log(sdkInstance.logger, 0, null, null, new CampaignHandlerLog(this, 20), 7);
            Executors2.log(sdkInstance.logger, 0, null, null, new CampaignIdLog(this, pathInfo.campaignId, 1), 7);
            int result = new PushMessageParser(sdkInstance, 0).evaluateCampaign(event, pathInfo, true);
            if (result == 0) {
                return false;
            }
            Executors2.log(sdkInstance.logger, 0, null, null, new CampaignHandlerLog(this, 21), 7);
            if (result == 2) {
                Executors2.log(sdkInstance.logger, 0, null, null, new CampaignHandlerLog(this, 22), 7);
                return true;
            }
            Executors2.log(sdkInstance.logger, 0, null, null, new CampaignHandlerLog(this, 23), 7);
            if (pathInfo.primaryEvent == event) {
                onPrimaryNodeMatched(pathInfo, event);
            }
            CampaignRepository.getRepository(context, sdkInstance).insertPathInfo(pathInfo);
        } catch (Throwable throwable) {
            Executors2.log(sdkInstance.logger, 1, throwable, null, new CampaignHandlerLog(this, 19), 4);
        }
        return false;
    }

    /**
     * The event met the primary condition: a path whose has-not event happened starts again from
     * this event, and a path that waits for a has-not event schedules its job from now.
     */
    private void onPrimaryNodeMatched(PathInfo pathInfo, Event event) {
        try {
            PushMessageParser evaluator = new PushMessageParser(sdkInstance, 0);
            if (evaluator.hasExecutedHasNot(pathInfo)) {
                Executors2.log(sdkInstance.logger, 0, null, null, new CampaignHandlerLog(this, 15), 7);
                resetCampaignPath(pathInfo);
                evaluator.evaluateCampaign(event, pathInfo, true);
                Executors2.log(sdkInstance.logger, 0, null, null, new CampaignHandlerLog(this, 16), 7);
            }
            if (pathInfo.waitPeriod != -1L && evaluator.isHasNotPending(pathInfo)) {
                scheduleHasNotProcessing(pathInfo);
            }
        } catch (Throwable throwable) {
            Executors2.log(sdkInstance.logger, 1, throwable, null, new CampaignHandlerLog(this, 14), 4);
        }
    }

    /** Marks the secondary nodes the event meets; true when that completes the path, which is stored otherwise. */
    private boolean processEventForSecondaryCondition(PathInfo pathInfo, Event event) {
        try {
            Executors2.log(sdkInstance.logger, 0, null, null, new CampaignIdLog(this, pathInfo.campaignId, 2), 7);
            int result = new PushMessageParser(sdkInstance, 0).evaluateCampaign(event, pathInfo, false);
            if (result > 0) {
                Executors2.log(sdkInstance.logger, 0, null, null, new CampaignHandlerLog(this, 25), 7);
            }
            if (result == 2) {
                Executors2.log(sdkInstance.logger, 0, null, null, new CampaignHandlerLog(this, 26), 7);
                return true;
            }
            Executors2.log(sdkInstance.logger, 0, null, null, new CampaignHandlerLog(this, 27), 7);
            CampaignRepository.getRepository(context, sdkInstance).insertPathInfo(pathInfo);
        } catch (Throwable throwable) {
            Executors2.log(sdkInstance.logger, 1, throwable, null, new CampaignHandlerLog(this, 24), 4);
        }
        return false;
    }

    /**
     * Runs evaluateHasNotExecutedCampaign on the task handler once the wait period has passed, from
     * a main-thread message whose what is the job id: the hash of the campaign's tag, so the job
     * replaces the campaign's earlier one and NotificationUtils.cancel cancels it.
     */
    private void scheduleHasNotProcessing(PathInfo pathInfo) {
        try {
            String campaignId = pathInfo.campaignId;
            Event event = (Event) pathInfo.primaryEvent;
            Executors2.log(sdkInstance.logger, 0, null, null, new CampaignExpiryLog(this, campaignId, pathInfo.waitPeriod, 0), 7);
            int jobId = NotificationTagHelper.getNotificationTag(sdkInstance, campaignId).hashCode();
            GlobalResources.mainThread.removeMessages(jobId);
            Message message = Message.obtain(GlobalResources.mainThread, () -> sdkInstance.taskHandler.submit(new TaskJob(
                    "TAG_TRG_EVL_HAS_NOT_EXECUTED_CAMPAIGN", false, () -> evaluateHasNotExecutedCampaign(campaignId, event))));
            message.what = jobId;
            GlobalResources.mainThread.sendMessageDelayed(message, pathInfo.waitPeriod);
            pathInfo.hasNotJobId = jobId;
            Executors2.log(sdkInstance.logger, 0, null, null, new CampaignIdLog(this, campaignId, 3), 7);
        } catch (Throwable throwable) {
            Executors2.log(sdkInstance.logger, 1, throwable, null, new PathResetLog(this, 0), 4);
        }
    }

    /**
     * The campaign's has-not job ran: when no has-not event happened in the wait period, the
     * campaign completes with the event that met its primary condition, and its path starts again.
     * Before the paths are ready the campaign waits in the pending list.
     */
    public void evaluateHasNotExecutedCampaign(String campaignId, Event event) {
        Executors2.log(sdkInstance.logger, 0, null, null, new CampaignIdLog(this, campaignId, 0), 7);
        try {
            if (!campaignState.evaluatedTypes.contains(campaignType)) {
                Executors2.log(sdkInstance.logger, 0, null, null, new CampaignHandlerLog(this, 7), 7);
                campaignState.addCampaignToPendingCampaigns(campaignType, campaignId, event);
                return;
            }
            Executors2.log(sdkInstance.logger, 0, null, null, new CampaignHandlerLog(this, 4), 7);
            PathInfo pathInfo = campaignState.getPathInfo(campaignType, campaignId);
            if (pathInfo != null && pathInfo.expiryTime >= System.currentTimeMillis()
                    && new PushMessageParser(sdkInstance, 0).isHasNotPending(pathInfo)) {
                Executors2.log(sdkInstance.logger, 0, null, null, new CampaignHandlerLog(this, 5), 7);
                resetCampaignPath(pathInfo);
                campaignState.notifyCampaignEvaluationSuccess(campaignType, Collections.singletonMap(campaignId, event));
            }
            Executors2.log(sdkInstance.logger, 0, null, null, new CampaignHandlerLog(this, 6), 7);
        } catch (Throwable throwable) {
            Executors2.log(sdkInstance.logger, 1, throwable, null, new CampaignHandlerLog(this, 8), 4);
        }
    }

    /** The paths of the type are ready: the events and has-not campaigns that waited for them are evaluated now. */
    public void evaluatePendingEventsAndCampaigns() {
        Executors2.log(sdkInstance.logger, 0, null, null, new CampaignHandlerLog(this, 9), 7);
        for (Event event : campaignState.getPendingEvents(campaignType)) {
            Executors2.log(sdkInstance.logger, 0, null, null, new PendingEventLog(this, event, 0), 7);
            onEventPerformed(event);
        }
        for (Map.Entry<String, Event> campaign : campaignState.getPendingCampaigns(campaignType).entrySet()) {
            Executors2.log(sdkInstance.logger, 0, null, null, new LogMessageSupplier(this, campaign.getKey(), campaign.getValue(), 3), 7);
            evaluateHasNotExecutedCampaign(campaign.getKey(), campaign.getValue());
        }
        Executors2.log(sdkInstance.logger, 0, null, null, new CampaignHandlerLog(this, 10), 7);
    }

    /** Cancels the campaign's scheduled work and deletes its stored and cached path. */
    public void removeNonActiveCampaign(PathInfo pathInfo) {
        NotificationUtils.cancel(context, NotificationTagHelper.getNotificationTag(sdkInstance, pathInfo.campaignId));
        CampaignRepository.getRepository(context, sdkInstance).deleteCampaign(pathInfo.campaignId);
        campaignState.removePathInfo(campaignType, pathInfo.campaignId);
    }

    /** Puts the path back to its start (no node matched, no primary event, no has-not job) and stores it. */
    public void resetCampaignPath(PathInfo pathInfo) throws JSONException {
        Executors2.log(sdkInstance.logger, 0, null, null, new CampaignHandlerLog(this, 28), 7);
        List<EventNode> nodes = new ArrayList<>(pathInfo.paths);
        for (int i = 0; i < nodes.size(); i++) {
            nodes.get(i).matched = false;
            nodes.addAll(nodes.get(i).nextNodes);
        }
        pathInfo.primaryEventTime = -1L;
        GlobalResources.mainThread.removeMessages(pathInfo.hasNotJobId);
        pathInfo.hasNotJobId = -1;
        pathInfo.primaryEvent = null;
        CampaignRepository.getRepository(context, sdkInstance).insertPathInfo(pathInfo);
        Executors2.log(sdkInstance.logger, 0, null, null, new PathResetLog(this, 1), 7);
    }
}
