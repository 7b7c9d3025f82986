/*
 * Brings the in-memory campaign state and the trigger repository in line with a list of active
 * campaigns for the handler's campaign type, as a Runnable whose mode picks the step. Mode 0 walks
 * the incoming BuiltPath entries. It skips ones whose cached expiry matches, updates the expiry
 * where it differs, and builds, caches and stores paths for new ones. It then gives the SDK task
 * handler a second instance of this class holding the ids it saw, and that instance drops every
 * cached campaign of the type not in that list. Both branches share the handler's campaignState
 * and log through message producers.
 */
package trigger.evaluator;

import app.messaging.CampaignPathManager;
import app.tasks2.TaskHandler;
import core.TaskJob;
import logger.Executors2;
import model.SdkInstance;
import trigger.model.BuiltPath;
import trigger.model.CampaignType;
import trigger.model.PathInfo;
import trigger.repository.TriggerEvaluatorRepository;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

public final class CampaignEvaluationTask implements Runnable {
    /**
     * Zero runs the store-or-update pass; every other value runs the removal pass.
     */
    public final int mode;
    public final CampaignHandler handler;
    /**
     * Raw list read differently per mode: mode 0 casts each element to BuiltPath, while other
     * modes compare cached keys against it as campaign id strings, which is what the mode-0 pass
     * supplies.
     */
    public final ArrayList campaignIds;

    public CampaignEvaluationTask(CampaignHandler handler, ArrayList campaignIds, int mode) {
        this.mode = mode;
        this.handler = handler;
        this.campaignIds = campaignIds;
    }

    @Override
    public final void run() {
        ArrayList campaignIds = this.campaignIds;
        switch (mode) {
            // mode 0: stores or updates the given campaigns, then schedules removal of the inactive ones
            case 0:
                CampaignHandler handler = this.handler;
                SdkInstance sdkInstance = handler.sdkInstance;

                try {
                    TriggerEvaluatorRepository repository = CampaignRepository.getRepository(handler.context, sdkInstance);
                    // Every incoming id lands here, including ones skipped as unchanged, so the
                    // removal pass built from this list keeps them.
                    ArrayList processedIds = new ArrayList();

                    Iterator iterator = campaignIds.iterator();

                    while (iterator.hasNext()) {
                        BuiltPath campaign = (BuiltPath) iterator.next();
                        String campaignId = campaign.campaignId;
                        JSONObject trigger = campaign.trigger;
                        long expiryTime = campaign.expiryTime;
                        Executors2.log(sdkInstance.logger, 0, null, null, new CampaignExpiryLog(handler, campaignId, trigger, expiryTime), 7);
                        processedIds.add(campaignId);
                        CampaignState campaignState = handler.campaignState;
                        PathInfo pathInfo = campaignState.getPathInfo(handler.campaignType, campaignId);
                        if (pathInfo != null) {
                            // Equal expiry means cache and repository already hold this campaign
                            // as given, so nothing is written.
                            if (pathInfo.expiryTime == expiryTime) {
                                Executors2.log(sdkInstance.logger, 0, null, null, new MessageLog(handler, campaignId, 0), 7);
                                continue;
                            }

                            Executors2.log(sdkInstance.logger, 0, null, null, new MessageLog(handler, campaignId, 1), 7);
                            // Only the expiry changes and the stored paths are kept; the cached
                            // object and the repository get the same value so the two stay in
                            // step.
                            pathInfo.expiryTime = expiryTime;
                            repository.updateExpiryTime(pathInfo.campaignId, expiryTime);
                        } else {
                            Executors2.log(sdkInstance.logger, 0, null, null, new TriggerLog(10, handler), 7);
                            // A campaign missing from the cache has its paths built from its
                            // trigger JSON by a fresh CampaignPathManager.
                            Set paths = (new CampaignPathManager(sdkInstance)).buildPaths(trigger);
                            Executors2.log(sdkInstance.logger, 0, null, null, new PathBuiltLog(handler, paths), 7);
                            CampaignType campaignType = handler.campaignType;
                            long waitPeriod;
                            // Example: a trigger_wait_time of {"wait_period": 30} gives 30000, and
                            // without the key the value is -1. A trigger_wait_time object lacking
                            // wait_period makes getLong throw, which ends the whole pass in the
                            // catch below.
                            if (trigger.has("trigger_wait_time")) {
                                // wait period is given in seconds
                                waitPeriod = trigger.getJSONObject("trigger_wait_time").getLong("wait_period") * 1000L;
                            } else {
                                waitPeriod = -1L;
                            }

                            PathInfo pathModel = new PathInfo(campaignType, campaignId, expiryTime, paths, -1L, waitPeriod, -1, null);
                            // The cache is written before the repository; if insertPathInfo
                            // throws, the cache keeps the new path while the catch below skips the
                            // removal task and pending evaluation.
                            campaignState.savePathInfo(pathModel);
                            repository.insertPathInfo(pathModel);
                            Executors2.log(sdkInstance.logger, 0, null, null, new TriggerLog(11, handler), 7);
                        }
                    }

                    Executors2.log(sdkInstance.logger, 0, null, null, new TriggerLog(12, handler), 7);
                    Executors2.log(sdkInstance.logger, 0, null, null, new CampaignListLog(handler, processedIds, 0), 7);
                    TaskHandler taskHandler = sdkInstance.taskHandler;
                    // Example: incoming A and C with A, B and C cached leads the removal pass to
                    // drop B; an empty incoming list makes it drop every cached campaign of this
                    // type.
                    CampaignEvaluationTask deleteTask = new CampaignEvaluationTask(handler, processedIds, 1);
                    String tag = "TAG_TRG_EVL_DELETE_EXPIRED_CAMPAIGN_PATH";
                    TaskJob job = new TaskJob(tag, false, deleteTask);
                    // The removal pass is queued under a fixed tag rather than called inline.
                    taskHandler.submit(job);
                    // Marking happens only after every incoming campaign has been cached, and
                    // before pending events and campaigns are evaluated.
                    handler.campaignState.markEvaluated(handler.campaignType);
                    handler.evaluatePendingEventsAndCampaigns();
                    return;
                } catch (Throwable throwable) {
                    // Any failure skips the delete task and evaluatePendingEventsAndCampaigns.
                    Executors2.log(sdkInstance.logger, 1, throwable, null, new TriggerLog(13, handler), 4);
                    return;
                }

            // other modes: removes cached campaigns whose ids are not in the list
            default:
                CampaignHandler handler2 = this.handler;
                SdkInstance sdkInstance2 = handler2.sdkInstance;

                try {

                    // Candidates are gathered into a separate list first, so
                    // removeNonActiveCampaign only runs after iteration over this map's entries
                    // has finished.
                    LinkedHashMap pathInfos = handler2.campaignState.getAllPathInfos(handler2.campaignType);
                    ArrayList campaignToRemove = new ArrayList();
                    Iterator iterator = pathInfos.entrySet().iterator();

                    while (iterator.hasNext()) {
                        Map.Entry entry = (Map.Entry) iterator.next();
                        String campaignId = (String) entry.getKey();
                        PathInfo pathInfo = (PathInfo) entry.getValue();
                        // ArrayList.contains is a linear scan, so this check costs the length of
                        // the id list for each cached campaign.
                        if (!campaignIds.contains(campaignId)) {
                            campaignToRemove.add(pathInfo);
                        }
                    }

                    Executors2.log(sdkInstance2.logger, 0, null, null, new CampaignListLog(handler2, campaignToRemove, 1), 7);

                    PathInfo pathInfo;

                    // The body takes the next PathInfo and the loop's update clause then removes
                    // it, so each collected campaign is removed once, in map order.
                    for (iterator = campaignToRemove.iterator(); iterator.hasNext(); handler2.removeNonActiveCampaign(pathInfo)) {
                        pathInfo = (PathInfo) iterator.next();
                    }

                    return;
                } catch (Throwable throwable) {
                    Executors2.log(sdkInstance2.logger, 1, throwable, null, new TriggerLog(9, handler2), 4);
                    return;
                }
        }
    }

}
