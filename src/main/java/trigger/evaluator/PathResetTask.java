/*
 * Runs one of two maintenance passes for the handler's campaign type, chosen by mode. Mode 0 loads
 * every stored path of the type from the repository and resets the expired ones through the
 * handler. It then puts all of them into the in-memory campaign state, marks the type evaluated
 * and expired where needed, and evaluates pending events and campaigns. Any other mode cancels the
 * notification for each stored campaign id, deletes the type's campaigns from the repository and
 * clears the type from the state. Each pass catches any Throwable and only logs it.
 */
package trigger.evaluator;

import android.content.Context;

import app.messaging.NotificationTagHelper;
import logger.Executors2;
import model.SdkInstance;
import core.utils.NotificationUtils;
import trigger.model.CampaignType;
import trigger.model.ExpiryReason;
import trigger.model.PathInfo;
import trigger.repository.TriggerEvaluatorRepository;

import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public final class PathResetTask implements Runnable {
    /**
     * Zero selects the load-and-reset pass; any other value selects the delete pass.
     */
    public final int mode;
    public final CampaignHandler handler;

    public PathResetTask(CampaignHandler handler, int mode) {
        this.mode = mode;
        this.handler = handler;
    }

    @Override
    public final void run() {
        CampaignHandler handler = this.handler;
        switch (mode) {
            // mode 0: loads the stored paths and resets the expired ones
            case 0:
                CampaignType type = handler.campaignType;
                SdkInstance sdkInstance = handler.sdkInstance;
                try {
                    Executors2.log(sdkInstance.logger, 0, null, null, new CampaignHandlerLog(handler, 17), 7);
                    CampaignState campaignState = handler.campaignState;
                    TriggerEvaluatorRepository repository = CampaignRepository.getRepository(handler.context, sdkInstance);
                    List pathInfoList = repository.getPathInfos(type);
                    PushMessageParser pathChecker = new PushMessageParser(sdkInstance, 0);
                    // A LinkedHashSet keeps ids in the order paths were read and drops repeats of
                    // the same id.
                    Set expiredCampaignIds = new LinkedHashSet();
                    Iterator iterator = pathInfoList.iterator();

                    while (iterator.hasNext()) {
                        PathInfo pathInfo = (PathInfo) iterator.next();
                        Executors2.log(sdkInstance.logger, 0, null, null, new CampaignStateLog(handler, pathInfo, 0), 7);
                        // Example: stored paths A (expired) and B (not expired) leave A reset,
                        // both saved, and an expired set of {A}.
                        if (pathChecker.isPathExpired(pathInfo)) {
                            Executors2.log(sdkInstance.logger, 0, null, null, new TriggerLog(7, handler), 7);
                            expiredCampaignIds.add(pathInfo.campaignId);
                            handler.resetCampaignPath(pathInfo);
                        }

                        // Saved after the reset call, for expired and unexpired paths alike, so
                        // the cache ends up holding every stored path of the type.
                        campaignState.savePathInfo(pathInfo);
                    }

                    // The type is marked evaluated even when no path expired.
                    campaignState.markEvaluated(type);
                    // markExpired is only called with at least one id.
                    if (!expiredCampaignIds.isEmpty()) {
                        campaignState.markExpired(type, ExpiryReason.SECONDARY_PATH_TIME_EXPIRED, expiredCampaignIds);
                    }

                    handler.evaluatePendingEventsAndCampaigns();
                    Executors2.log(sdkInstance.logger, 0, null, null, new CampaignHandlerLog(handler, 18), 7);
                    return;
                } catch (Throwable throwable) {
                    // On failure the type may stay unmarked, and evaluatePendingEventsAndCampaigns is not called.
                    Executors2.log(sdkInstance.logger, 1, throwable, null, new TriggerLog(8, handler), 4);
                    return;
                }

            // other modes: cancels the scheduled work of all campaigns of the type and deletes them
            default:
                Context context = handler.context;
                CampaignType campaignType = handler.campaignType;
                SdkInstance sdkInstance2 = handler.sdkInstance;
                try {
                    Executors2.log(sdkInstance2.logger, 0, null, null, new TriggerLog(4, handler), 7);
                    TriggerEvaluatorRepository repository2 = CampaignRepository.getRepository(context, sdkInstance2);
                    // Ids are read before deleteCampaigns runs, so the notification of every
                    // campaign about to be deleted can still be found.
                    List campaignIds = repository2.getCampaignIds(campaignType);
                    Iterator iterator = campaignIds.iterator();

                    while (iterator.hasNext()) {
                        String campaignId = (String) iterator.next();
                        // Each campaign id maps to a notification tag through
                        // NotificationTagHelper; a throw here stops the loop before the repository
                        // or the cache is touched.
                        NotificationUtils.cancel(context, NotificationTagHelper.getNotificationTag(sdkInstance2, campaignId));
                    }

                    repository2.deleteCampaigns(campaignType);
                    // The in-memory state is cleared only after the repository delete returns
                    // without throwing.
                    handler.campaignState.clear(campaignType);
                    Executors2.log(sdkInstance2.logger, 0, null, null, new TriggerLog(5, handler), 7);
                    return;
                } catch (Throwable throwable) {
                    Executors2.log(sdkInstance2.logger, 1, throwable, null, new TriggerLog(6, handler), 4);
                    return;
                }
        }
    }

}
