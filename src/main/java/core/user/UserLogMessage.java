/*
 * Packs many unrelated deferred actions into one Function0 class, where variant picks the branch
 * and owner and payload are reinterpreted per branch. Most branches return a log string built from
 * payload, sometimes with owner; branch 8 removes a listener from a state tracker, branch 23 hands
 * data to a callback, and branch 28 builds a serialization descriptor. Each cast assumes the
 * caller paired the variant with matching owner and payload types; otherwise invoke throws
 * ClassCastException.
 */
package core.user;

import core.campaign.Campaign;

import firebase.MessagingService;

import controllers.TrackerController;

import core.selfhandled.CampaignResult;

import evaluation.EvaluatorBlock;

import events.CampaignFailure;

import core.payload.InAppPayloadBase;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

import core.callback.ShowCallback;

import core.model.ViewSize;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.descriptors.SerialKind;

import parsing.NumberSpanParser;

import util.MessageBuilder;

import trackers.StateTracker;

import inapp.view.HtmlNudgeViewEngine;

public final class UserLogMessage extends Lambda implements Function0 {
    /**
     * All three are fixed at construction; owner is read only by branches 4, 7, 8, 22, 23, 28 and
     * the default, so elsewhere it may hold any value.
     */
    public final int variant;
    public final Object owner;
    public final Object payload;

    public UserLogMessage(Object owner, int variant, Object payload) {
        super(0);
        this.variant = variant;
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public final Object invoke() {
        switch (variant) {
            case 0: {
                // A null payload is printed as the text null by string concatenation rather than
                // failing.
                return "Core_UserAttributeHandler getEventForCustomAttribute() : " + payload;
            }

            case 1: {
                return "Core_UserAttributeHandler processUserUniqueId(): New User is identified with Id: " + payload;
            }

            case 2: {
                return "Core_UserIdentityHandler onUserAttributeTracked() : " + payload;
            }

            case 3: {
                return "PushBase_8.4.0_RedirectionHandler handleNonDefaultClickAction() : Action " + payload;
            }

            case 4: {
                // The prefix comes from a field of the MessagingService passed as owner.
                return ((MessagingService) owner).B + " onNewToken() : Push Token " + payload;
            }

            case 5: {
                return "PushBase_8.4.0_ActionParser actionFromJson() : Not a supported action : " + payload;
            }

            case 6: {
                return "PushBase_8.4.0__PushBaseRepository getLastShownNotificationTag() : Notification Tag: " + payload;
            }

            case 7: {
                // owner carries a mutable count of consecutive digits found and payload the parser
                // that needed more; the parser's describe() text closes the message. Example: a
                // count of 2 yields "Only found 2 digits in a row, but need to parse " followed by
                // that text.
                NumberSpanParser expr = (NumberSpanParser) payload;
                Ref.IntRef parser = (Ref.IntRef) owner;
                return "Only found " + parser.element + " digits in a row, but need to parse " + expr.describe();
            }

            case 8: {
                TrackerController dispatcher = (TrackerController) owner;

                StateTracker tracker = dispatcher.tracker;
                // Holding tracker.lock makes the removal and the emptiness check one step for any
                // code that also locks it.
                synchronized (tracker.lock) {
                    // Short-circuit: tracking stops only when this call actually removed payload
                    // and left no listeners, so removing an absent listener never stops tracking,
                    // even if none remain.
                    if (tracker.listeners.remove(payload) && tracker.listeners.isEmpty()) {
                        tracker.stopTracking();
                    }
                }
                // Returns Unit because this branch acts rather than formats.
                return Unit.INSTANCE;
            }

            case 9: {
                InAppPayloadBase payloadObj = (InAppPayloadBase) payload;
                return "InApp_8.8.1_ConfigurationChangeHandler saveLastInAppShownData() : Saving last in-app shown data: " + payloadObj.campaignId + " " + payloadObj.templateType;
            }

            case 10: {
                return "InApp_8.8.1_DeliveryLogger writeStatsToStorage() : Recorded Stats: " + payload;
            }

            case 11: {
                // concat throws NullPointerException on a null payload, unlike the + branches, and
                // the cast requires a String; branch 14 has the same need for a non-null campaign
                // id.
                return "InApp_8.8.1_Evaluator canShowInAppOnActivity() : InApp blocked on screen: ".concat((String) payload);
            }

            case 12: {
                return "InApp_8.8.1_InAppController notifyLifecycleChange() : Notifying Listener with data: " + payload;
            }

            case 13: {
                return "InApp_8.8.1_InAppController onSessionTerminated(): TestInAppSession terminated: " + payload;
            }

            case 14: {
                Campaign campaign = (Campaign) payload;
                return "InApp_8.8.1_InAppController removeContextBasedInAppsIfRequired() : will validate context for  ".concat(campaign.meta.campaignId);
            }

            case 15: {
                CampaignFailure failure = (CampaignFailure) payload;
                return "InApp_8.8.1_InAppController removeContextBasedInAppsIfRequired() : removing " + failure.campaignId;
            }

            case 16: {
                return "InApp_8.8.1_InAppController showTriggerInAppIfPossible() : " + payload;
            }

            case 17: {
                return "InApp_8.8.1_InAppController syncInAppMeta() : User State Data: " + payload;
            }

            case 18: {
                return "InApp_8.8.1_InAppController updateInAppContext() : " + payload;
            }

            case 19: {
                return "InApp_8.8.1_MetaSyncManager syncMeta(): user identifiers are unchanged, cancelling sync with " + payload;
            }

            case 20: {
                return "InApp_8.8.1_MetaSyncManager syncMeta() :  identifiers: " + payload + " ";
            }

            case 21: {
                return "InApp_8.8.1_TriggeredInAppHandler onCampaignEvaluationSuccess() : " + payload;
            }

            case 22: {
                Object campaignContexts = payload;
                // owner here is the current context and payload the campaign's contexts, both
                // printed through toString.
                return "InApp_8.8.1_Utils isCampaignValidInContext() : currentContext=" + owner + ", campaignContexts=" + campaignContexts + " ";
            }

            case 23: {
                CampaignResult inAppData = (CampaignResult) payload;
                ShowCallback queue = (ShowCallback) owner;
                // Delivers payload to the callback held in owner synchronously and returns Unit,
                // not a message.
                queue.onData(inAppData);
                return Unit.INSTANCE;
            }

            case 24: {
                return "InApp_8.8.1_ViewBuilder getPayloadForCampaign() : Campaign Payload: " + payload;
            }

            case 25: {
                return "InApp_8.8.1_ViewBuilder getPayloadForCampaigns() : Campaign Payload: " + payload;
            }

            case 26: {
                StringBuilder builder = new StringBuilder("InApp_8.8.1_ViewHandler buildAndShowInApp() : Could not create view for in-app campaign ");
                Campaign campaign = (Campaign) payload;
                return MessageBuilder.buildMessage(builder, campaign.meta.campaignId, ')');
            }

            case 27: {
                return "InApp_8.8.1_ViewHandler removeAutoDismissRunnable() : filtered cache " + payload;
            }

            case 28: {
                // Builds a contextual descriptor named by owner with no type parameters; an
                // EvaluatorBlock wrapping payload as a serializer, with variant 1, is passed as
                // the builder block.
                SerialKind isInverse = SerialKind.CONTEXTUAL.INSTANCE;
                SerialDescriptor[] arr = new SerialDescriptor[0];
                EvaluatorBlock wrapped = new EvaluatorBlock((KSerializer) payload, 1);
                return SerialDescriptorsKt.buildSerialDescriptor((String) owner, isInverse, arr, wrapped);
            }

            default: {
                // Every variant above 28, and any negative one, lands here and needs owner to be
                // an HtmlNudgeViewEngine and payload a ViewSize.
                String logTag = ((HtmlNudgeViewEngine) owner).logTag;
                ViewSize size = (ViewSize) payload;
                return logTag + " createPrimaryContainer(): Height: " + size.height + " - Width: " + size.width;
            }
        }
    }
}
