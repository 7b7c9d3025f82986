package plugin;

import android.content.Context;

import app.core.ops.PushModule;
import app.core.ops.PushModuleProvider;
import app.core.ops.SdkInstanceRegistry;
import app.dispatch.TaskRunner;
import app.inapp.SwitchedSupplier;
import app.inapp4.CampaignManager;
import app.messaging.AppMessagingHandler;
import app.parser.PayloadParser;
import app.tasks2.TaskRunnable;

import callbacks.ResultCallback;
import callbacks.ResultListener;

import campaigns.InAppCampaign;

import com.google.android.gms.internal.measurement.A1_2;
import com.google.android.gms.internal.measurement.B1_2;

import core.TaskJob;
import core.listener.SelfHandledCallback;
import core.selfhandled.CampaignResult;

import coreinstances.CoreInstanceProvider;

import eventbus.InAppEventBus;

import events.CustomEvent;
import events.InAppCampaignPayload;
import events.TokenPayload;
import events.UserAttribute;

import fcm.SdkConfigProvider;

import helper.InstanceFactory;

import inapp.InstanceRegistry;
import inapp.parser.ComplianceHelper;

import java.util.LinkedHashSet;
import java.util.Set;

import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonObject;

import logger.Executors2;

import model.AccountRef;
import model.SdkInstance;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import push.helper.PushHelper;

import sdkconfig.PermissionStatus;

import trigger.evaluator.MessageLog;

import utils.DateUtil;
import utils.JsonUtil;

/**
 * The SDK plugin's helper (_PluginHelper): each call from Dart, logged with its payload
 * ({"accountMeta": {"appId": ...}, "data": {...}}), parsed by PayloadParser where it has a parser,
 * and handed to the SDK instance of its account meta. An unknown app id or a bad payload throws,
 * for the plugin to log and answer.
 */
public final class PluginHelper {
    private final Context context;

    public PluginHelper(Context context) {
        this.context = context;
    }

    private static JSONObject read(String payload, int logText) throws JSONException {
        Executors2.log(0, null, null, new MessageLog(payload, logText), 7);
        return new JSONObject(payload);
    }

    private static SdkInstance instance(AccountRef accountMeta) {
        SdkInstance instance = SdkInstanceRegistry.getInstanceForAppId(accountMeta.accountId);
        if (instance == null) {
            throw new IllegalStateException("No SDK instance for the app id " + accountMeta.accountId);
        }
        return instance;
    }

    private static SdkInstance instance(JSONObject json) throws JSONException {
        return instance(B1_2.h0(json));
    }

    private PushModule module(JSONObject json) throws JSONException {
        return PushModuleProvider.getModule(instance(json));
    }

    /** The plugin's version from its config.json as the instance's integration; the app's in-app events go to listener. */
    public void initialise(String payload, coreutils.EventListener listener) throws JSONException {
        SdkInstance instance = instance(read(payload, 13));
        instance.taskHandler.submit(new TaskJob("PLUGIN_INTEGRATION_META", false,
                new TaskRunner(context.getApplicationContext(), 10, instance.instanceMeta.appId)));
        InAppEventBus.unregister(listener);
        InAppEventBus.register(instance.instanceMeta.appId, listener);
    }

    public void trackEvent(String payload) throws JSONException {
        CustomEvent event = new PayloadParser(0).parseEvent(read(payload, 27));
        PushModuleProvider.getModule(instance(event.accountMeta)).trackEvent(context, event.name, event.attributes);
    }

    /** A date-time value is ISO-8601 text. */
    public void setUserAttribute(String payload) throws Exception {
        UserAttribute attribute = PayloadParser.parseAttribute(read(payload, 24));
        Object value = attribute.value;
        if (attribute.type == events.AttributeType.DATE_TIME) {
            value = DateUtil.parseDate((String) value);
        }
        PushModuleProvider.getModule(instance(attribute.accountMeta)).setUserAttribute(context, attribute.name, value);
    }

    public void setAlias(String payload) throws JSONException {
        JSONObject json = read(payload, 21);
        module(json).setAlias(context, json.getJSONObject("data").getString("alias"));
    }

    /** data holds the identities by name. */
    public void identifyUser(String payload) throws JSONException {
        JSONObject json = read(payload, 12);
        module(json).identifyUser(context, JsonUtil.jsonToMap(json.getJSONObject("data")));
    }

    public void logout(String payload) throws JSONException {
        JSONObject json = read(payload, 14);
        module(json).logoutUser(context, false);
    }

    public void deleteUser(String payload) throws JSONException {
        JSONObject json = read(payload, 10);
        module(json).deleteUser(context);
    }

    /** The user's unique id and identifiers (TaskRunnable kind 16), JSON text or null. */
    public void getUserIdentities(String payload, ResultListener answer) throws JSONException {
        JSONObject json = read(payload, 11);
        JsonObject request = (JsonObject) Json.Default.parseToJsonElement(new JSONObject().put("instanceMeta",
                json.getJSONObject("accountMeta")).toString());
        new TaskRunnable(new ResultCallback(answer), context, request, 16).run();
    }

    public void passPushPayload(String payload) throws JSONException {
        AppMessagingHandler service = PayloadParser.parseServicePayload(read(payload, 16));
        new SdkConfigProvider(0).passPushPayload(context, (java.util.Map) service.primary);
    }

    /** The token is saved as the push module saves one, then synced (TaskRunnable kind 10), which answers {appId, isSuccess}. */
    public void passPushToken(String payload, ResultListener answer) throws JSONException {
        TokenPayload token = PayloadParser.parseTokenPayload(read(payload, 17));
        SdkInstance instance = instance(token.accountMeta);
        instance.taskHandler.submit(new TaskJob("PUSH_TOKEN_SYNC", false, () -> {
            new webview.callbacks.TaskRunnable(context, InstanceFactory.getInstance(instance), token.token, "App", 10).run();
            new TaskRunnable(CoreInstanceProvider.getController(instance), context, new ResultCallback(answer), 10).run();
        }));
    }

    /** A data-tracking opt-out (state true) or opt-in. */
    public void optOutTracking(String payload) throws JSONException {
        A1_2 tracking = PayloadParser.parseTrackingState(read(payload, 15));
        ComplianceHelper helper = new ComplianceHelper(instance(tracking.accountMeta));
        if (tracking.state) {
            helper.disableDataTracking(context);
        } else {
            helper.enableDataTracking(context);
        }
    }

    /** The app showed a self-handled campaign; the first commit handles no other callback type. */
    public void selfHandledCallback(String payload) throws JSONException {
        InAppCampaignPayload campaign = PayloadParser.parseCampaign(read(payload, 20));
        instance(campaign.accountMeta);
        if (campaign.type != events.CampaignType.SHOWN) {
            Executors2.log(1, null, null, new SwitchedSupplier(24, "not a handled type " + campaign.type), 6);
            return;
        }
        CampaignManager.applyInAppUpdate(context, new InAppCampaign(campaign.campaign.campaignData.campaignId));
    }

    /** data: {"contexts": [...]}, the in-app contexts now in force. */
    public void setAppContext(String payload) throws JSONException {
        JSONObject json = read(payload, 22);
        Set<String> contexts = new LinkedHashSet<>();
        JSONArray array = json.getJSONObject("data").getJSONArray("contexts");
        for (int i = 0; i < array.length(); i++) {
            contexts.add(array.getString(i));
        }
        CampaignManager.setCampaignState(instance(json).instanceMeta.appId, contexts);
    }

    public void resetAppContext(String payload) throws JSONException {
        JSONObject json = read(payload, 19);
        CampaignManager.resetCampaigns(instance(json).instanceMeta.appId);
    }

    /** data: {"isGranted": ...}, the user's answer to the notification permission request (TaskRunnable kind 11). */
    public void permissionResponse(String payload) throws JSONException {
        JSONObject json = read(payload, 18);
        PermissionStatus status = json.getJSONObject("data").getBoolean("isGranted") ? PermissionStatus.GRANTED : PermissionStatus.DENIED;
        SdkInstance instance = instance(json);
        instance.taskHandler.submit(new TaskJob("NOTIFICATION_PERMISSION_RESULT", false,
                new TaskRunnable(CoreInstanceProvider.getController(instance), context, status, 11)));
    }

    /** data: {"count": ...}, added to every instance's count of permission requests. */
    public void updatePushPermissionRequestCount(String payload) throws JSONException {
        JSONObject json = read(payload, 28);
        PushHelper helper = PushHelper.instance != null ? PushHelper.instance : new PushHelper(0);
        helper.updatePermissionRequestCount(context, json.getJSONObject("data").getInt("count"));
    }

    /** The self-handled campaign that may show now, as JSON text, or null. */
    public void getSelfHandledInApp(String payload, ResultListener answer) throws JSONException {
        JSONObject json = new JSONObject(payload);
        new CampaignManager(0).handleCampaign(context, instance(json).instanceMeta.appId,
                (CampaignResult result) -> answer.onResult(result == null ? null : result.toJson().toString()));
    }

    /** Every self-handled campaign that may show now, as JSON text {"accountMeta", "campaigns"}. */
    public void getSelfHandledInApps(String payload, ResultListener answer) throws JSONException {
        SdkInstance instance = instance(new JSONObject(payload));
        InstanceRegistry.getSyncManager(instance).getSelfHandledCampaigns(context, new SelfHandledCallback(answer::onResult));
    }
}
