/*
 * Adds a prepared campaign view to an activity's root layout after a fixed series of gates, each
 * of which returns early. The gates run in order: a disabled session, an intrusive campaign while
 * another is visible, a taken nudge position, a reached nudge limit, and a refusal from
 * InAppManager.showInApp. If every gate passes, the view is shown. Unless skipVisibilityCheck is
 * set, the campaign is then tracked, reported as SHOWN and queued for a state update. The view is
 * then cached on devices where NotificationUtils.isVisible holds. Any Throwable along the way is
 * logged and recorded as a show failure.
 */
package inapp

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import kotlin.jvm.internal.Lambda
import inapp.model.ImageCampaignPayload
import core.payload.InAppPayload
import core.payload.InAppPayloadBase
import model.SdkInstance
import app.inapp3.CampaignCache
import app.inapp3.CacheVisibilityLogMessage
import tracking.FailureTracker
import core.utils.NotificationUtils
import core.TaskJob
import app.messaging.AppMessagingHandler as ViewHandler
import lifecycle.LifecycleEvent
import logging.log
import util.Helpers
import inapp.InstanceRegistry as InAppInstanceProvider

/**
 * skipVisibilityCheck bypasses both the other-campaign-visible gate and every post-show tracking
 * step.
 */
class InAppShowLambda(
    val controller: ViewHandler,
    val campaign: InAppPayloadBase,
    val skipVisibilityCheck: Boolean,
    val activity: Activity,
    val view: View
) : Lambda<Unit>(0), () -> Unit {
    override operator fun invoke() {
        try {
            // This is checked first, and no failure code is tracked for it.
            if (InAppInstanceProvider.getSessionState(controller.instance).isDisabled) {
                controller.instance.logger.log(message = ViewHandlerLogMessage(controller, 0))
                return
            }
            // Only the exact string "NON_INTRUSIVE" counts. Every other type value is handled as
            // intrusive.
            val isNonIntrusive = campaign.inAppType == "NON_INTRUSIVE"
            // Only non-intrusive campaigns may be added while another campaign is visible.
            if (!isNonIntrusive && InAppManager.inAppVisible && !skipVisibilityCheck) {
                controller.instance.logger.log(message = CampaignLogMessage(controller, campaign, 1))
                InAppInstanceProvider.getCoreManager(controller.instance).trackFailure(
                    campaign,
                    "IMP_ANTR_CMP_VISB"
                )
                return
            }

            val activityName = activity.javaClass.name
            if (campaign.inAppType == "NON_INTRUSIVE") {
                // Only these two payload types carry a position. Any other type throws, and the
                // catch below logs it and records a show failure.
                val position = when (campaign) {
                    is InAppPayload -> campaign.position
                    is ImageCampaignPayload -> campaign.position
                    else -> throw IllegalArgumentException("Invalid payload type for Non-Intrusive InApp ")
                }
                // The position check comes before the limit check. A campaign that fails both is
                // tracked only under the position code.
                if (InAppManager.isNudgeVisible(position, activityName)) {
                    InAppInstanceProvider.getCoreManager(controller.instance).trackFailure(
                        campaign,
                        "IMP_NUDGE_PSTN_UNAVL"
                    )
                    controller.instance.logger.log(
                        message = InAppActionLambda(controller, position, campaign, 6)
                    )
                    return
                }
                // The limit is counted per activity class name.
                if (InAppManager.isNudgeLimitReached(activityName)) {
                    InAppInstanceProvider.getCoreManager(controller.instance).trackFailure(
                        campaign,
                        "IMP_NUDGE_SCR_MAX_SHW_LMT"
                    )
                    controller.instance.logger.log(message = CampaignLogMessage(controller, campaign, 2))
                    return
                }
            }

            // If the content view is missing or the root is not a FrameLayout, the !! or the cast
            // throws into the catch below.
            val parentLayout =
                (activity.window.decorView.findViewById<View>(android.R.id.content)!!.rootView) as FrameLayout
            val canShow =
                InAppManager.showInApp(
                    parentLayout,
                    view,
                    campaign,
                    controller.instance,
                    activityName
                )
            // A refusal here is only logged; no failure code is tracked.
            if (canShow.not()) {
                controller.instance.logger.log(message = ViewHandlerLogMessage(controller, 1))
                return
            }
            // The view is attached before any tracking, so a later exception leaves it on screen
            // while still recording a show failure.
            ViewHandler.showCampaignView(controller, parentLayout, campaign, view, activity)
            // Campaigns shown with skipVisibilityCheck set are not tracked by the meta sync state,
            // nor announced to the in-app listeners again.
            if (skipVisibilityCheck.not()) {
                // The campaign is turned into campaign meta with the instance before the listeners
                // are notified.
                InAppInstanceProvider.getMetaSyncState(controller.instance)
                    .track(activity, campaign)
                InAppInstanceProvider.getSyncManager(controller.instance).notifyLifecycleChange(
                    Helpers.toCampaignMeta(campaign, controller.instance), LifecycleEvent.SHOWN
                )
                // the shown campaign's state (count, last shown), as CampaignManager.applyInAppUpdate stores it
                controller.instance.taskHandler.execute(TaskJob("INAPP_UPDATE_CAMPAIGN_STATE_TASK", false,
                    InAppDispatchRunnable(activity.applicationContext, controller.instance, campaign.campaignId, 0)))
            }

            // run is inline, so the return inside it leaves invoke itself. This works only because
            // nothing follows the block.
            run {
                val context = activity.applicationContext
                val campaignId = campaign.campaignId
                controller.instance.logger.log(message = CacheVisibilityLogMessage.DEFAULT)
                // By this point the view is already attached. A non-interactive device only skips
                // recording it in the campaign cache.
                if (NotificationUtils.isVisible(context).not()) {
                    controller.instance.logger.log(message = CacheVisibilityLogMessage.NOT_TV)
                    return
                }
                // The view is stored under the campaign id.
                CampaignCache.inAppStaleCampaignCache.put(campaignId, view)
            }
        } catch (e: Throwable) {
            // Every Throwable stops here and nothing is rethrown. The show failure is recorded for
            // the campaign whatever step threw.
            controller.instance.logger.log(1, e, message = ViewHandlerLogMessage(controller, 2))
            FailureTracker.trackShowFailure(campaign, controller.instance)
        }

    }
}

/** The view handler's SDK instance. */
private val ViewHandler.instance: SdkInstance get() = primary as SdkInstance
