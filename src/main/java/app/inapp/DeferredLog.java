/*
 * Builds log message text lazily: each instance holds an owner, a payload and a caseId, and
 * invoke() returns the single string that caseId selects, so callers can hand it to a logger
 * without formatting up front. Most cases cast owner to a component type only to fail fast on
 * null, then append the payload's string form. Cases 6 and 13 instead cast owner to an Event or
 * UserIdentity and print it. The whole switch runs inside a catch-all that rethrows any Throwable
 * unchanged, which lets the checked exception from JSON formatting in case 18 leave invoke()
 * although Function0 declares none.
 */
package app.inapp;

import trigger.evaluator.CampaignHandler;
import trigger.evaluator.CampaignState;

import trigger.model.CampaignType;
import trigger.model.PathInfo;
import model.Event;

import trigger.repository.TriggerEvaluatorRepository;

import util.MessageBuilder;

import actionnotify.ActionEvent;
import actionnotify.ActionNotifier;

import state.StateData;
import statenotify.StateNotifier;

import identity.UserIdentity;

import inappobserver.InAppUserStateObserver;

import app.inapp3.InAppRepository;

import kotlin.jvm.internal.Ref;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import android.view.KeyEvent;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;

import org.json.JSONObject;

import conditionfilter.FilterConditionEvaluator;

import core.utils.FilterEvaluator;

import app.messaging.AppMessagingHandler;
import app.messaging.CampaignPathManager;

import app.parser.PayloadParser;

import app.inapp4.CampaignManager;

import app.inapp2.DoubleArrayEvaluator;

import push.helper.PushHelper;

import repository.CoreRepository;

import inappmodel.InAppBatch;
import events.InAppEvent;

import coremodel.DeviceType;

import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;

import campaign.model.AttributeFilter;

import filtering.NotificationFilter;

import evaluators.BoolEvaluator;

public final class DeferredLog extends Lambda implements Function0 {
    /**
     * Chooses the message in invoke(); values 0 to 28 select named cases, and any other value,
     * negatives included, selects the default one.
     */
    public final int caseId;
    /**
     * Cast in invoke() to whatever type each case expects; a mismatch ends in ClassCastException.
     */
    public final Object owner;
    public final Object payload;

    /**
     * In this form caseId sits between owner and payload.
     */
    public DeferredLog(Object obj, int i, Object obj2) {
        super(0);
        this.caseId = i;
        this.owner = obj;
        this.payload = obj2;
    }

    /**
     * Here owner is taken from the Serializable argument, and caseId comes last.
     */
    public DeferredLog(Object obj, Serializable serializable, Object obj2, int i) {
        super(0);
        this.caseId = i;
        this.owner = serializable;
        this.payload = obj2;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Payload is read once into a local, and each case casts it to its own expected type.
        Object obj = this.payload;
        // Catches everything, including a ClassCastException from a wrong pairing of caseId and
        // argument types, only to pass it on through rethrow.
        try {
            switch (this.caseId) {
                case 0:
                    return ((InAppWebView) this.owner).tag + " dispatchKeyEvent() : Event: " + ((KeyEvent) obj);
                case 1:
                    StringBuilder sb = new StringBuilder();
                    ((CampaignHandler) this.owner).getClass();
                    sb.append("TriggerEvaluator_1.4.0_CampaignHandler deleteCampaignPath() : ");
                    // The prefix, campaign id and suffix go to MessageBuilder.buildMessage, whose
                    // result is returned.
                    return MessageBuilder.buildMessage(sb, ((PathInfo) obj).campaignId, " deleting data's");
                case 2:
                    ((CampaignHandler) this.owner).getClass();
                    return "TriggerEvaluator_1.4.0_CampaignHandler onEventPerformed() : processing event " + ((Event) obj);
                case 3:
                    ((CampaignHandler) this.owner).getClass();
                    return "TriggerEvaluator_1.4.0_CampaignHandler onEventPerformed() : successfully evaluated campaign - " + ((LinkedHashMap) obj);
                case 4:
                    ((CampaignPathManager) this.owner).getClass();
                    // The element is read from the Ref holder when invoke() runs, not when the
                    // lambda was created, so later assignments show up in the text.
                    return "TriggerEvaluator_1.4.0_CampaignPathManager buildSecondaryTriggeredPath() : path built " + ((Ref.ObjectRef) obj).element;
                case 5:
                    ((CampaignPathManager) this.owner).getClass();
                    // Only the size of the set is logged, not its contents.
                    return "TriggerEvaluator_1.4.0_CampaignPathManager getLastNodesForPath() : last size = " + ((LinkedHashSet) obj).size();
                case 6:
                    // There is no null check here: owner is the Event itself and is printed, so a
                    // null owner prints as null.
                    return "TriggerEvaluator_1.4.0_Evaluator evaluateCampaign() : triggerPoint = " + ((Event) this.owner) + ", pathInfo = " + ((PathInfo) obj);
                case 7:
                    ((CampaignState) this.owner).getClass();
                    // concat throws NullPointerException when campaignId is null, whereas string +
                    // would print null.
                    return "TriggerEvaluator_1.4.0_ModuleCacheManager addCacheForCampaignPath() : ".concat(((PathInfo) obj).campaignId);
                case 8:
                    ((TriggerEvaluatorRepository) this.owner).getClass();
                    return "TriggerEvaluator_1.4.0_TriggerEvaluatorRepository getActiveCampaignsPathInfo() : module = " + ((CampaignType) obj);
                case 9:
                    ((TriggerEvaluatorRepository) this.owner).getClass();
                    return "TriggerEvaluator_1.4.0_TriggerEvaluatorRepository getActiveCampaignsPathInfo() : activeCampaignPaths = " + ((ArrayList) obj);
                case 10:
                    ((TriggerEvaluatorRepository) this.owner).getClass();
                    return "TriggerEvaluator_1.4.0_TriggerEvaluatorRepository saveCampaignForModule() : pathInfo = " + ((PathInfo) obj);
                case 11:
                    ((ActionNotifier) this.owner).getClass();
                    return "Core_ActionNotifier notifyObservers() : Notifying observers - " + ((ActionEvent) obj);
                case 12:
                    ((StateNotifier) this.owner).getClass();
                    return "Core_StateNotifier notifyObservers() : Notifying observers - " + ((StateData) obj);
                case 13:
                    // Owner is the current identity and payload the previous one as a Map; both
                    // print through their toString.
                    return "Core_StateNotifier onUserIdentityUpdated() : current: " + ((UserIdentity) this.owner) + ", previous:" + ((Map) obj);
                case 14:
                    ((InAppUserStateObserver) this.owner).getClass();
                    return "InApp_8.8.1_InAppUserStateObserver onStateChange(): data: " + ((StateData) obj);
                case 15:
                    ((InAppRepository) this.owner).getClass();
                    return "InApp_8.8.1_InAppRepository updateCampaignStateForControlGroup() : Updating campaign state for id: " + ((String) obj);
                case 16:
                    ((FilterConditionEvaluator) this.owner).getClass();
                    return "ConditionEvaluator_FilterConditionEvaluator evaluate(): " + ((JsonObject) obj);
                case 17:
                    FilterConditionEvaluator filterConditionEvaluator = (FilterConditionEvaluator) this.owner;
                    filterConditionEvaluator.getClass();
                    StringBuilder sb2 = new StringBuilder("ConditionEvaluator_FilterConditionEvaluator evaluate(): isFilterSatisfied = ");
                    // Takes the BooleanRef's value at invocation time.
                    sb2.append(((Ref.BooleanRef) obj).element);
                    sb2.append(", negate = ");
                    // Requires the evaluator's filter field to hold an AttributeFilter; any other
                    // type throws ClassCastException.
                    sb2.append(((AttributeFilter) filterConditionEvaluator.filter).negate);
                    return sb2.toString();
                case 18:
                    ((PayloadParser) this.owner).getClass();
                    StringBuilder sb3 = new StringBuilder("Core_RemoteConfigHandler loadConfig() : Stored Config: ");
                    // toString(4) pretty-prints with four spaces of indentation per nesting level
                    // and declares the checked JSONException, which the surrounding catch passes
                    // on.
                    String jSONObject = ((JSONObject) obj).toString(4);
                    // Throws NullPointerException naming toString(...) if the formatted string is
                    // null.
                    Intrinsics.checkNotNullExpressionValue(jSONObject, "toString(...)");
                    sb3.append(jSONObject);
                    return sb3.toString();
                case 19:
                    ((CampaignPathManager) this.owner).getClass();
                    return "InApp_8.8.1_Marshaller testInAppBatchToContentValues(): " + ((InAppBatch) obj);
                case 20:
                    ((CampaignPathManager) this.owner).getClass();
                    return "InApp_8.8.1_Marshaller testInAppEventToContentValues(): " + ((InAppEvent) obj);
                case 21:
                    ((BoolEvaluator) this.owner).getClass();
                    // Cases 21 to 26 share one shape: null-check the owner, then append the
                    // JsonElement's string form.
                    return "ConditionEvaluator_BoolEvaluator evaluate(): " + ((JsonElement) obj);
                case 22:
                    ((CampaignManager) this.owner).getClass();
                    return "ConditionEvaluator_DateEvaluator evaluate(): " + ((JsonElement) obj);
                case 23:
                    ((DoubleArrayEvaluator) this.owner).getClass();
                    return "ConditionEvaluator_DoubleArrayEvaluator evaluate(): " + ((JsonElement) obj);
                case 24:
                    ((FilterEvaluator) this.owner).getClass();
                    return "ConditionEvaluator_DoubleEvaluator evaluate(): " + ((JsonElement) obj);
                case 25:
                    ((NotificationFilter) this.owner).getClass();
                    return "ConditionEvaluator_StringArrayEvaluator evaluate(): " + ((JsonElement) obj);
                case 26:
                    ((PushHelper) this.owner).getClass();
                    return "ConditionEvaluator_StringEvaluator evaluate(): " + ((JsonElement) obj);
                case 27:
                    ((CoreRepository) this.owner).getClass();
                    // concat throws NullPointerException for a null request id.
                    return "Core_CoreRepository syncReports() : Syncing reports: requestId: ".concat((String) obj);
                case 28:
                    ((AppMessagingHandler) this.owner).getClass();
                    return "InApp_8.8.1_ApiManager appendDeviceTypeIfRequired(): Appending Device Type - " + ((DeviceType) obj) + " to the request";
                default:
                    // Reached for any caseId outside 0 to 28; here payload must be a String.
                    StringBuilder sb4 = new StringBuilder();
                    ((AppMessagingHandler) this.owner).getClass();
                    sb4.append("InApp_8.8.1_ApiManager appendOSTypeIfRequired(): Appending OS Type - ");
                    return MessageBuilder.buildMessage(sb4, (String) obj, " to the request");
            }
        } catch (Throwable th) {
            // rethrow never returns, and the throw only tells the compiler that this path ends.
            throw rethrow(th);
        }
    }

    // Throws a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Because T is erased, this cast is unchecked and the original Throwable is thrown as is;
        // at the call site T is inferred as RuntimeException, so invoke() needs no throws clause.
        throw (T) thrown;
    }
}
