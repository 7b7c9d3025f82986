package trigger.evaluator;

import android.content.Context;

import app.messaging.NotificationTagHelper;

import core.TaskJob;
import core.utils.NotificationUtils;

import java.util.ArrayList;
import java.util.List;

import logger.Executors2;

import model.SdkInstance;

import org.json.JSONException;

import trigger.model.BuiltPath;
import trigger.model.CampaignType;
import trigger.model.EventNode;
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

    /** Called when the paths of the type are ready for evaluation. */
    public void finishEvaluation() {
        Executors2.log(sdkInstance.logger, 0, null, null, new CampaignHandlerLog(this, 9), 7);
        Executors2.log(sdkInstance.logger, 0, null, null, new CampaignHandlerLog(this, 10), 7);
    }

    /** Cancels the campaign's scheduled work and deletes its stored and cached path. */
    public void removeNonActiveCampaign(PathInfo pathInfo) {
        NotificationUtils.cancel(context, NotificationTagHelper.getNotificationTag(sdkInstance, pathInfo.campaignId));
        CampaignRepository.getRepository(context, sdkInstance).deleteCampaign(pathInfo.campaignId);
        campaignState.removePathInfo(campaignType, pathInfo.campaignId);
    }

    /** Puts the path back to its start (no node matched, no primary event) and stores it. */
    public void resetCampaignPath(PathInfo pathInfo) throws JSONException {
        Executors2.log(sdkInstance.logger, 0, null, null, new CampaignHandlerLog(this, 28), 7);
        List<EventNode> nodes = new ArrayList<>(pathInfo.paths);
        for (int i = 0; i < nodes.size(); i++) {
            nodes.get(i).matched = false;
            nodes.addAll(nodes.get(i).nextNodes);
        }
        pathInfo.primaryEventTime = -1L;
        pathInfo.hasNotJobId = -1;
        pathInfo.primaryEvent = null;
        CampaignRepository.getRepository(context, sdkInstance).insertPathInfo(pathInfo);
        Executors2.log(sdkInstance.logger, 0, null, null, new PathResetLog(this, 1), 7);
    }
}
