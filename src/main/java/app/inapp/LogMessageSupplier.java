/*
 * Holds up to three loosely typed values and, when invoked, casts them according to kind to either
 * format a diagnostic string or run a side effect that returns Unit. The fields are plain Object,
 * so callers must store exactly the types the chosen branch casts to; a mismatch fails with a
 * ClassCastException only at invocation, not at construction. Constructors only store values, so
 * any text built here reflects the state of the referenced objects when invoke runs.
 */
package app.inapp;

import app.tasks2.TaskHandler;

import core.payload.InAppPayloadBase;
import app.payload.Stats;

import trigger.evaluator.CampaignHandler;
import trigger.evaluator.CampaignState;

import trigger.model.CampaignType;
import trigger.model.PathInfo;

import kotlin.Unit;

import inapp.handler.ActionHandler;

import app.inapp3.InAppCacheState;
import app.inapp3.InAppRepository;

import kotlin.jvm.internal.Ref;

import kotlinx.serialization.json.JsonArray;

import android.app.Activity;
import android.view.ViewGroup;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;

import androidx.fragment.app.m_2;

import sync.DataSyncWorker;
import pushbase.PushMessageListener;

import java.util.Map;

import org.json.JSONArray;

import util.MessageBuilder;

import app.descriptors.FieldInfo;

import app.messaging.CampaignPathManager;
import app.messaging.InAppFileManager;

import app.actions.CampaignAction;
import app.attributes.UserAttribute;
import campaign.CampaignEligibility;
import app.campaign.CampaignStat;
import app.campaign.EligibilityState;
import core.utils.FilterEvaluator;
import logging.Logger;
import push.helper.InAppLogger;
import push.helper.PushNotificationHandler;
import listenerlog.ListenerLogMessage;
import model.SdkInstance;
import app.selection.ActionSelected;
import core.sync.TriggerType;
import core.user.UserAttributeHandler;
import core.user.UserIdentityHandler;
import core.model.ValidationResult;

// Deferred supplier: builds a log message or runs a small action, chosen by kind.
public final class LogMessageSupplier extends runtime.BaseLambda implements kotlin.jvm.functions.Function0 {
  /**
   * Only kinds 1, 13, 14, 16, 17, 22 and 25 read this; other kinds never touch it, so it may be
   * null for them.
   */
  public final Object receiver;
  /**
   * Usually a String label or id, but several kinds keep a typed model here, such as a JsonArray
   * for kind 7 or a LongRef for kind 11.
   */
  public final Object first;
  public final Object second;
  /**
   * Values 0 to 28 have their own branches in invoke; any other value falls to the default
   * eligibility message.
   */
  public final int kind;

  /**
   * The parameters are crossed: the second argument is stored in second and the third, a String,
   * in first.
   */
  public LogMessageSupplier(Object receiver, Object second, String first, int kind) {
    super(0);
    this.kind = kind;
    this.receiver = receiver;
    this.second = second;
    this.first = first;
  }

  /**
   * Fixes kind at 22, so receiver must be a Holder whose value is a FieldInfo for invoke to
   * succeed.
   */
  public LogMessageSupplier(Object second, String first, app.fields.Holder receiver) {
    super(0);
    this.kind = 22;
    this.receiver = receiver;
    this.first = first;
    this.second = second;
  }

  /**
   * Unlike the first constructor, arguments map to fields in declared order.
   */
  public LogMessageSupplier(Object receiver, Object first, Object second, int kind) {
    super(0);
    this.kind = kind;
    this.receiver = receiver;
    this.first = first;
    this.second = second;
  }

  @Override
  public final Object invoke() {
    switch (kind) {
      case 0 -> {
        // second is concatenated uncast, so any type prints through its string form and null
        // prints as "null".
        return "InApp_8.8.1_HtmlJavaScriptInterface setUserAttribute() : name: " + (String) first + " value: " + second + ", unsupported data type.";
      }
      case 1 -> {
        String tag = ((HtmlWebViewClient) receiver).tag;
        WebResourceError error = (WebResourceError) first;
        // The tag is read from the client when the message is built, not when this supplier is
        // created.
        return tag + " onReceivedError() : description : " + error.getDescription() + ", errorCode: " + error.getErrorCode() + " , failingUrl: " + ((WebResourceRequest) second).getUrl();
      }
      case 2 -> {
        return "TriggerEvaluator_1.4.0_CampaignHandler evaluateCampaignAndResetPathIfRequired() : " + (PathInfo) first + ", " + (model.Event) second;
      }
      case 3 -> {
        return "TriggerEvaluator_1.4.0_CampaignHandler evaluatePendingEventsAndCampaigns() : processing " + (String) first + ", " + (model.Event) second;
      }
      case 4 -> {
        return "TriggerEvaluator_1.4.0_CampaignPathManager buildSecondaryTriggeredPath() : filters = " + (JSONArray) second + ", filterOperator = " + (String) first;
      }
      case 5 -> {
        return "TriggerEvaluator_1.4.0_ModuleCacheManager addEventToPendingEvents() : module = " + (CampaignType) first + ", event = " + (model.Event) second;
      }
      case 6 -> {
        return "TriggerEvaluator_1.4.0_ModuleCacheManager notifyCampaignEvaluationSuccess() : module = " + (CampaignType) first + ", campaignIds = " + (Map) second;
      }
      case 7 -> {
        StringBuilder sb = new StringBuilder("ConditionEvaluator_ConditionEvaluator evaluate(): evaluation success? ");
        // Reports success when the filter array is empty or the flag is set; for example, an empty
        // array yields true even if the flag is false. The flag is read at invoke time.
        return sb.append(((JsonArray) first).size() == 0 || ((Ref.BooleanRef) second).element).toString();
      }
      case 8 -> {
        return "InApp_8.8.1_InAppCache removeVisibleNonIntrusiveNudge() : currentActivity: " + (String) first + ", campaignId: " + (String) second;
      }
      case 9 -> {
        return "InApp_8.8.1_InAppFileManager getVideo(): will try to fetch video from the url for campaignId: " + (String) first + ", url: " + (String) second;
      }
      case 10 -> {
        return "InApp_8.8.1_InAppRepository processError() : Campaign id: " + (String) first + ", error response: " + (String) second;
      }
      case 11 -> {
        // The LongRef's element is read when the message is built, so it shows the saved value as
        // of that moment.
        return "InApp_8.8.1_LocalRepositoryImpl writeStats(): saved : " + ((Ref.LongRef) first).element + " , stats: " + (Stats) second;
      }
      case 12 -> {
        return "Core_Properties processObjectAttribute() : Will process: " + (String) first + " : " + second;
      }
      case 13 -> {
        ((m_2) receiver).f.c((ViewGroup) first, second);
        // Returns Unit because this branch acts instead of logging and Function0 must still return
        // an Object.
        return Unit.INSTANCE;
      }
      case 14 -> {
        String tag = ((DataSyncWorker) receiver).B;
        return tag + " doWork() : Sync Type: " + (String) first + ", Trigger Point: " + (TriggerType) second;
      }
      case 15 -> {
        StringBuilder sb = new StringBuilder("PushBase_8.4.0_MemoryCache getBitmapFromUrl(): Cache for image ");
        boolean exists;
        // Only the presence of second matters; its content is never printed.
        if (second != null) {
          exists = true;
        } else {
          exists = false;
        }

        return sb.append((String) first).append(" exists - ").append(exists).toString();
      }
      case 16 -> {
        PushMessageListener listener = ((PushNotificationHandler) receiver).getPushMessageListener();
        // Kinds 16 and 17 differ only in the kind passed to ListenerLogMessage, 4 here and 5
        // below.
        Logger.log(listener.a_3.logger, 0, null, null, new ListenerLogMessage(listener, 4), 7);
        return Unit.INSTANCE;
      }
      case 17 -> {
        PushMessageListener listener = ((PushNotificationHandler) receiver).getPushMessageListener();
        Logger.log(listener.a_3.logger, 0, null, null, new ListenerLogMessage(listener, 5), 7);
        return Unit.INSTANCE;
      }
      case 18 -> {
        StringBuilder sb = new StringBuilder("Core_UserAttributeHandler processUserUniqueId(): Existing Id: ");
        return MessageBuilder.buildMessage(sb.append((String) first).append(", New Id: "), (String) second, ' ');
      }
      case 19 -> {
        return "Core_UserIdentityHandler onAliasTracked() : Current UID: " + (String) first + ", Alias: " + (String) second;
      }
      case 20 -> {
        return "PushBase_8.4.0_ClickHandler dismissNotificationAfterClick() : dismiss notification: " + ((app.pushmodel.Payload) second).genericPayload.dismissOnClick + ", Notification Tag: " + (String) first;
      }
      case 21 -> {
        return "FCM_7.3.0_FcmController processToken() : Will try to process push token. Token:" + (String) first + " registered by: " + (String) second;
      }
      case 22 -> {
        // The values print as second then first, which is the order they were passed to the
        // kind-22 constructor because of its crossed parameters.
        return MessageBuilder.buildMessage(new StringBuilder("Attempting to assign conflicting values '").append(second).append("' and '").append((String) first).append("' to field '"), ((FieldInfo) ((app.fields.Holder) receiver).value).fieldName, '\'');
      }
      case 23 -> {
        return "InApp_8.8.1_ActionHandler copyAction() : " + (CampaignAction) second + ", Campaign Id: " + (String) first;
      }
      case 24 -> {
        return "InApp_8.8.1_ActionHandler trackUserAttribute() : " + (UserAttribute) second + ", Campaign Id: " + (String) first;
      }
      case 25 -> {
        ActionSelected action = (ActionSelected) second;
        // A fresh ActionHandler is built for each invocation from the Activity receiver and the
        // SdkInstance in first.
        new ActionHandler((Activity) receiver, (SdkInstance) first).handleAction(action.view, action.action, action.payload);
        return Unit.INSTANCE;
      }
      case 26 -> {
        // Kinds 26 and 28 both read an InAppPayloadBase, but from different fields: first here,
        // second in kind 28.
        return "InApp_8.8.1_DeliveryLogger logImpressionStageFailure() : Campaign-id: " + ((InAppPayloadBase) first).campaignId + ", status code: " + (ValidationResult) second;
      }
      case 27 -> {
        // Shares its prefix with kind 28 but takes the campaign id through the CampaignStat's
        // campaign.
        return "InApp_8.8.1_DeliveryLogger updateStatForCampaign() : Campaign-id: " + ((CampaignStat) second).campaign.campaignId + ", reason: " + (String) first;
      }
      case 28 -> {
        return "InApp_8.8.1_DeliveryLogger updateStatForCampaign() : Campaign-id: " + ((InAppPayloadBase) second).campaignId + ", reason: " + (String) first;
      }
      default -> {
        // Prints the eligibility object twice, once by its id and once through its string form.
        return "InApp_8.8.1_Evaluator isCampaignEligibleForDisplay() : Evaluating: " + ((CampaignEligibility) first).campaignId + "\n Campaign meta: " + (CampaignEligibility) first + " \n State: " + (EligibilityState) second;
      }
    }
  }
}
