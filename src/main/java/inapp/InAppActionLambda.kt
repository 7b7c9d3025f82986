/*
 * Bundles three untyped slots and a mode number into one zero-argument function object, and runs
 * the branch for that mode when invoked. Modes 0, 2, 3, 4, 6, 8 and the fallback only build a log
 * message from their slots. Modes 1, 5 and 7 do work and return Unit: they post a lifecycle event,
 * send campaign JSON to a callback, or remove a campaign view. Each branch casts its slots to the
 * types it needs, so a caller who fills the slots wrongly gets a ClassCastException when the
 * lambda is invoked, not when it is built. The two secondary constructors fix the slot order for
 * modes 7 and 1.
 */
package inapp

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import core.listener.SelfHandledCallback as ResultChannel
import evaluation.CampaignEvaluation
import eventbus.InAppEventBus
import eventmodels.CampaignEvent
import events.CampaignEventNotifier
import eventtypes.InAppEventType
import inapp.view.HtmlNudgeViewEngine
import kotlin.jvm.internal.Lambda
import lifecycle.LifecycleEvent
import core.config.InAppConfigMeta as CampaignMeta
import core.payload.InAppPayloadBase
import inapp.model.Margin as NudgeMargin
import sync.SyncMode as SyncType
import org.json.JSONArray
import org.json.JSONObject
import inapp.nudge.NudgePosition as ViewPosition
import schedule.ScheduleInfo
import model.SdkInstance
import state.StateData
import core.utils.NotificationUtils
import app.messaging.AppMessagingHandler as ViewHandler
import core.selfhandled.CampaignResult as CampaignEnvelope
import wrappers.CampaignWrapper

/**
 * The primary constructor takes second before first, so a call such as
 * InAppActionLambda(controller, position, campaign, 6) stores the controller in second, the
 * position in first and the campaign in third.
 */
class InAppActionLambda(
    val second: Any?,
    val first: Any?,
    val third: Any?,
    val mode: Int
) : Lambda<Any>(0), () -> Any {
    /**
     * Any mode outside 0 to 8 falls to the else branch, which casts its slots to a position, a
     * margin and an HtmlNudgeViewEngine.
     */
    override operator fun invoke(): Any = when (mode) {

        0 -> {
            "InApp_8.8.1_InAppController notifyLifecycleChange() : Will try to notify listeners, " +
                    "campaignId: ${(first as CampaignMeta).campaignId}, " + "lifecycle event: ${third as LifecycleEvent}"
        }

        1 -> {
            // The second slot, which holds the event notifier, is not read here.
            val lifecycle = third as LifecycleEvent
            val campaignWrapper = first as CampaignWrapper
            val accountMeta = campaignWrapper.accountMeta
            // Ordinal 0 reports the campaign as shown, ordinal 1 as closed.
            when (lifecycle.ordinal) {
                0 -> {
                    // The event goes to the bus under the wrapper's own account meta.
                    InAppEventBus.post(
                        accountMeta, CampaignEvent(InAppEventType.INAPP_SHOWN, campaignWrapper)
                    )
                }

                1 -> {
                    InAppEventBus.post(
                        accountMeta, CampaignEvent(InAppEventType.INAPP_CLOSED, campaignWrapper)
                    )
                }

                else -> {}
            }
            Unit
        }

        2 -> {
            "InApp_8.8.1_InAppController scheduleInApp(): Try to schedule an in-app campaign for campaignId: ${
                (first as InAppPayloadBase).campaignId
            } after delay: ${(third as ScheduleInfo).campaign.schedule.delayMillis}"
        }

        3 -> {
            "InApp_8.8.1_MetaSyncManager syncMeta() : ${first as StateData?}, syncType: ${third as SyncType}"
        }

        4 -> {
            "InApp_8.8.1_TriggeredInAppHandler onCampaignEvaluationFailed() : ${
                first as CampaignEvaluation
            }, ${third as Set<String>}"
        }

        5 -> {
            // The resulting string has the shape {"accountMeta": {...}, "campaigns": [...]}, with
            // the envelopes in list order.
            val accountMeta = NotificationUtils.getAccountMeta(first as SdkInstance)
            val campaignEnvelopes = third as ArrayList<CampaignEnvelope>
            val resultCallback = (second as ResultChannel).callback
            val response = JSONObject()
            val campaignsResponse = JSONArray()
            response.put("accountMeta", accountMeta.toJson())
            // An empty list still produces a "campaigns" key holding an empty array, and the
            // callback is still called.
            campaignEnvelopes.forEach {
                campaignsResponse.put(it.toJson())
            }
            response.put("campaigns", campaignsResponse)
            // The callback receives the serialized text, not the JSONObject.
            resultCallback.accept(response.toString())
            Unit
        }

        6 -> {
            val viewPosition = first as ViewPosition
            val inAppPayload = third as InAppPayloadBase
            "InApp_8.8.1_ViewHandler addInAppToViewHierarchy(): another campaign visible at the " +
                    "position: $viewPosition, cannot show campaign ${inAppPayload.campaignId}"
        }

        7 -> {
            // If there is no current activity, or it has no view with the campaign's view id, the
            // detach and dismiss steps are skipped. The campaign is still removed from the handler
            // below.
            val activity = InAppManager.getCurrentActivityOrNull()
            val campaignMeta = first as CampaignMeta
            val view = activity?.window?.findViewById<View>(campaignMeta.viewId)
            val controller = second as ViewHandler
            if (view != null) {
                // The cast throws if the view's parent is not a ViewGroup.
                val viewParent = view.parent as ViewGroup
                viewParent.removeView(view)
                // Dismissal is reported only after the view has been taken out of its parent.
                InAppUtils.dismissCampaign(
                    controller.instance,
                    campaignMeta,
                    InAppManager.requireActivityName()
                )
            }

            // Removal is keyed by the class name of the activity in the third slot and by the
            // campaign id.
            controller.removeCampaign(
                (third as Activity).javaClass.name,
                campaignMeta.campaignId
            )
            Unit
        }

        8 -> {
            val activity = first as String
            // The message reports the size of the set it was given; nothing is removed here.
            val originalCache = third as Set<String>
            "InApp_8.8.1_ViewHandler removeAutoDismissRunnable() : remaining cache size for " +
                    "activity after removing $activity is ${originalCache.size}"
        }

        else -> {
            val viewPosition = first as ViewPosition
            val margin = third as NudgeMargin
            val viewHandler = second as HtmlNudgeViewEngine
            "${viewHandler.logTag} transformMarginForInAppPosition() : Position: $viewPosition, " +
                    "Margin: $margin"
        }
    }


    /**
     * Builds mode 7, placing the handler in second, the meta in first and the activity in third.
     */
    constructor(campaignMeta: CampaignMeta, viewHandler: ViewHandler, activity: Activity) : this(
        viewHandler,
        campaignMeta, activity, 7
    )

    /**
     * Builds mode 1, placing the notifier in second, the wrapper in first and the lifecycle event
     * in third.
     */
    constructor(
        lifecycleEvent: LifecycleEvent, eventNotifier: CampaignEventNotifier, campaignWrapper: CampaignWrapper
    ) : this(eventNotifier, campaignWrapper, lifecycleEvent, 1)

}

/** The view handler's SDK instance. */
private val ViewHandler.instance: SdkInstance get() = primary as SdkInstance
