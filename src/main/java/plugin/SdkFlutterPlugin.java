/*
 * Bridges a Flutter engine and the SDK. Attaching finds the channel name in the assets, builds the
 * helper and channel, and registers this object and a permission listener with the SDK's listener
 * lists; detaching clears the call handler and removes those registrations. Incoming calls go
 * through onMethodCall to PluginHelper, while outgoing events and tokens are posted to the main
 * thread before invokeMethod. Registration with InAppEventBus happens later, in the initialise
 * call, not at attach. The channel, helper and permission listener are set only in
 * onAttachedToEngine, so every other method needs attach to have run first.
 */
package plugin;

import android.content.Context;

import app.inapp.SwitchedSupplier;

import callbacks.ResultListener;

import core.storage.SdkStorage;
import core.utils.NotificationUtils;

import coreutils.EventListener;

import dispatch.ActionDispatcher;

import eventbus.InAppEventBus;

import eventmodels.CampaignEvent;

import eventtypes.InAppEventType;

import fcm.SdkConfigProvider;

import helper.ListenerRegistry;

import inapp.action.InAppAction;
import inapp.type.ActionType;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Arrays;

import listeners.ActionListener;

import logger.Executors2;

import models.ActionData;
import models.EventData;

import org.json.JSONException;
import org.json.JSONObject;

import pushbase.PermissionActivity;
import pushbase.listener.TokenAvailableListener;

import pushmodel.PushToken;

/**
 * The SDK's own Flutter plugin. Attached to the engine, it takes Dart's method calls on the channel
 * named after its package (the folder of its config.json under flutter_assets/packages/), each with
 * its JSON payload as argument, and hands them to PluginHelper: the reply is null, the call's answer,
 * or an error for a call it could not handle (logged). What the SDK tells the app goes to Dart on the
 * same channel: in-app clicks (onInAppClick), campaigns shown and dismissed (onInAppShown,
 * onInAppDismissed), a new push token (onPushTokenGenerated) and the answer to the SDK's notification
 * permission request (onPermissionResult).
 */
public final class SdkFlutterPlugin implements FlutterPlugin, MethodChannel.MethodCallHandler, ActionListener,
        EventListener, TokenAvailableListener {
    /**
     * Asset folder scanned by packageName; each subfolder is one Flutter package bundled into the
     * app.
     */
    static final String PACKAGES = "flutter_assets/packages";

    /**
     * Set once at attach from packageName; Dart must open a channel of exactly this name to reach
     * the plugin.
     */
    public String channelName;
    private MethodChannel channel;
    private PluginHelper helper;
    private PluginNotificationPermissionResultListener permissionListener;

    @Override
    public void onAttachedToEngine(FlutterPluginBinding binding) {
        Context context = binding.getApplicationContext();
        try {
            // A missing config.json makes attach fail outright, since no channel name can be
            // chosen.
            channelName = packageName(context);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        helper = new PluginHelper(context);
        channel = new MethodChannel(binding.getBinaryMessenger(), channelName);
        channel.setMethodCallHandler(this);
        // These registrations must follow the channel's creation, because the permission listener
        // built below sends on that channel.
        ActionDispatcher.listeners.add(this);
        SdkConfigProvider.addListener(this);
        permissionListener = new PluginNotificationPermissionResultListener(channel);
        PermissionActivity.listeners.add(permissionListener);
    }

    @Override
    public void onDetachedFromEngine(FlutterPluginBinding binding) {
        // Clearing the handler stops Dart calls from reaching helper after detach.
        channel.setMethodCallHandler(null);
        ActionDispatcher.listeners.remove(this);
        ListenerRegistry.listeners.remove(this);
        InAppEventBus.unregister(this);
        PermissionActivity.listeners.remove(permissionListener);
    }

    /**
     * Returns the first folder under PACKAGES, in the order list gives, whose own listing contains
     * config.json; for entries a and b where only b has config.json, b is returned. If no folder
     * has one, it throws FileNotFoundException.
     */
    static String packageName(Context context) throws IOException {
        for (String entry : context.getAssets().list(PACKAGES)) {
            // Only the first path segment is kept, in case an entry comes back with a slash in it.
            String name = entry.split("/")[0];
            if (Arrays.asList(context.getAssets().list(PACKAGES + "/" + name)).contains("config.json")) {
                return name;
            }
        }
        throw new FileNotFoundException(PACKAGES + "/*/config.json");
    }

    @Override
    public void onMethodCall(MethodCall call, MethodChannel.Result result) {
        // A null argument becomes the text null, which the helper's JSON parsing rejects, so it is
        // answered as an error.
        String payload = String.valueOf(call.arguments);
        // the answer of a call that replies later, on the main thread
        ResultListener reply = answer -> NotificationUtils.runOnMain(() -> result.success(answer));
        try {
            // Calls that answer later return right after handing off reply, so result is answered
            // exactly once, by reply. Every other known call falls through to success(null) once
            // the helper returns without throwing.
            switch (call.method) {
                case "initialise" -> helper.initialise(payload, this);
                case "trackEvent" -> helper.trackEvent(payload);
                case "setUserAttribute" -> helper.setUserAttribute(payload);
                case "setAlias" -> helper.setAlias(payload);
                case "identifyUser" -> helper.identifyUser(payload);
                case "logout" -> helper.logout(payload);
                case "deleteUser" -> helper.deleteUser(payload);
                case "passPushPayload" -> helper.passPushPayload(payload);
                case "optOutTracking" -> helper.optOutTracking(payload);
                case "selfHandledCallback" -> helper.selfHandledCallback(payload);
                case "setAppContext" -> helper.setAppContext(payload);
                case "resetAppContext" -> helper.resetAppContext(payload);
                case "permissionResponse" -> helper.permissionResponse(payload);
                case "updatePushPermissionRequestCount" -> helper.updatePushPermissionRequestCount(payload);
                case "passPushToken" -> {
                    helper.passPushToken(payload, reply);
                    return;
                }
                case "getUserIdentities" -> {
                    helper.getUserIdentities(payload, reply);
                    return;
                }
                case "getSelfHandledInApp" -> {
                    helper.getSelfHandledInApp(payload, reply);
                    return;
                }
                case "getSelfHandledInApps" -> {
                    helper.getSelfHandledInApps(payload, reply);
                    return;
                }
                // An unknown method name is reported as not implemented rather than as an error.
                default -> {
                    result.notImplemented();
                    return;
                }
            }
            result.success(null);
        } catch (Throwable t) {
            // Any throwable, such as the IllegalStateException for an unknown app id, is logged
            // with the payload and sent back as an error carrying the throwable's text.
            Executors2.log(1, t, null, () -> "PluginHelper " + call.method + "() : could not handle " + payload, 4);
            result.error("error", String.valueOf(t), null);
        }
    }

    /**
     * Wraps data with the account meta as {accountMeta, data}, the same shape Dart sends in. The
     * JSON text is built on the caller's thread, and only invokeMethod is posted to the main
     * thread.
     */
    private void send(String method, SdkStorage accountMeta, JSONObject data) throws JSONException {
        String arguments = new JSONObject().put("accountMeta", accountMeta.toJson()).put("data", data).toString();
        NotificationUtils.runOnMain(() -> channel.invokeMethod(method, arguments));
    }

    /** clickDataToJson: a navigation's value, or a custom action's key-value pairs. */
    @Override
    public void onAction(ActionData action) {
        try {
            // The cast expects the request's action to be an InAppAction.
            InAppAction click = (InAppAction) action.event.request.action;
            JSONObject data = new JSONObject().put("campaignId", action.payload.campaignId).put("campaignName", action.payload.campaignName);
            // A navigation click sends click.data as navigation.value and a custom action sends it
            // as customAction.kvPair; a navigation click yields {campaignId, campaignName,
            // navigation: {value: ...}}.
            if (action.event.type == ActionType.INAPP_NAVIGATION) {
                data.put("navigation", new JSONObject().put("value", click.data));
            } else if (action.event.type == ActionType.INAPP_CUSTOM_ACTION) {
                data.put("customAction", new JSONObject().put("kvPair", click.data));
            } else {
                // Any other action type is logged and not forwarded to Dart.
                Executors2.log(1, null, null, new SwitchedSupplier(22, action.event.request), 6);
                return;
            }
            send("onInAppClick", NotificationUtils.getAccountMeta(action.event.request.handler.sdkInstance), data);
        } catch (JSONException e) {
            // JSONObject.put throws only for a null key or a non-finite number, so the exception
            // is rethrown unchecked.
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void onEvent(EventData event) {
        // Only INAPP_SHOWN maps to onInAppShown; every other campaign event type is sent as
        // onInAppDismissed.
        CampaignEvent campaign = (CampaignEvent) event;
        try {
            send(campaign.type == InAppEventType.INAPP_SHOWN ? "onInAppShown" : "onInAppDismissed", campaign.data.accountMeta,
                    new JSONObject().put("campaignId", campaign.campaignId).put("campaignName", campaign.data.campaignData.campaignName));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void a(PushToken token) {
        try {
            String arguments = new JSONObject().put("token", token.token).put("service", token.tokenType.name()).toString();
            NotificationUtils.runOnMain(() -> channel.invokeMethod("onPushTokenGenerated", arguments));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
