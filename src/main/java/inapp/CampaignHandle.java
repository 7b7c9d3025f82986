package inapp;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import app.inapp2.InAppSyncManager;
import app.inapp3.InAppCacheState;
import app.messaging.AppMessagingHandler;

import core.TaskJob;
import core.action.ActionPayload;
import core.callback.ShowCallback;
import core.campaign.Campaign;
import core.config.InAppConfigMeta;
import core.payload.InAppPayloadBase;
import core.payload.SelfHandledPayload;
import core.selfhandled.CampaignExtras;
import core.sync.BackgroundSyncTask;
import core.utils.NotificationUtils;

import events.CampaignEventNotifier;

import inapp.parser.CampaignParser;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;

import lifecycle.LifecycleEvent;

import logger.Executors2;

import model.SdkInstance;

import state.StateData;

import sync.SyncMode;

import util.Helpers;

import wrappers.CampaignWrapper;

/**
 * An app's in-app controller: shows campaigns (now or after their display delay), hands
 * self-handled ones to the app, dismisses, keeps the in-app contexts and starts the meta sync.
 */
public final class CampaignHandle {
    public final SdkInstance sdkInstance;
    public final InAppRemoteConfig remoteConfig;
    public final AppMessagingHandler messagingHandler;
    public final InAppSyncManager syncManager;
    public final CampaignEventNotifier eventNotifier = new CampaignEventNotifier();
    public ScheduledExecutorService executorService;
    /** The test in-app session in progress, or null. */
    public volatile session.SessionInfo currentSession;
    /** Test in-app session events waiting to be uploaded. */
    public final java.util.List<triggers.TriggerEvent> sessionEvents = new java.util.concurrent.CopyOnWriteArrayList<>();
    /** The in-app observer of activities, set once the SDK's initialisation registers it. */
    public volatile activitytracking.ActivityObserver activityObserver;

    public CampaignHandle(SdkInstance sdkInstance) {
        this.sdkInstance = sdkInstance;
        this.remoteConfig = new InAppRemoteConfig(sdkInstance);
        this.messagingHandler = new AppMessagingHandler(sdkInstance);
        this.syncManager = new InAppSyncManager(sdkInstance);
    }

    /** Starts a test in-app session: it becomes the current one and its start is queued as a trigger event. */
    public void startSession(Context context, session.SessionInfo session) {
        currentSession = session;
        InstanceRegistry.getStorageManager(context, sdkInstance).storeSession(session);
        sdkInstance.taskHandler.submit(com.google.android.gms.internal.measurement.t1.D(context, sdkInstance,
                new triggers.TriggerEvent(triggers.SessionEventType.NEW_SESSION_STARTED, session)));
    }

    public void release() {
        messagingHandler.clearCampaignCallbacks();
    }

    public void setContexts(Set contexts) {
        InstanceRegistry.getSessionState(sdkInstance).globalState = new LinkedHashSet(contexts);
    }

    /** A new screen is on: loads the stored campaigns into the session cache when it is empty. */
    public void onActivityResumed() {
        Activity activity = InAppManager.getCurrentActivityOrNull();
        if (activity != null && campaigns(InstanceRegistry.getSessionState(sdkInstance).visibleCampaigns).isEmpty()) {
            InstanceRegistry.getInstanceManager(activity, sdkInstance).flush();
        }
    }

    public void onAppOpen(Context context) {
        InstanceRegistry.getSessionState(sdkInstance).isInitialised = true;
    }

    /** Syncs the campaign meta (on app open when it is due, at once for an identity change). */
    public void syncData(Context context, SyncMode mode, StateData eventData) {
        syncManager.dispatch(context, mode, eventData, ctx -> Unit.INSTANCE, ctx -> Unit.INSTANCE);
    }

    /**
     * Shows the first campaign that may show now, on the task thread (BackgroundSyncTask kind 4); with a listener the
     * self-handled campaigns are among those chosen from, and the listener gets the chosen one's data.
     */
    public void showCampaign(Context context, ShowCallback listener) {
        BackgroundSyncTask task = new BackgroundSyncTask(context, sdkInstance, 4);
        task.listener = listener;
        sdkInstance.taskHandler.submit(new TaskJob("INAPP_SHOW_TASK", false, task));
    }

    /** Shows the campaign after its display delay (meta.config.timeout seconds); a self-handled one goes to the listener. */
    public void showCampaign(Context context, Campaign campaign, InAppPayloadBase payload, ShowCallback listener) {
        synchronized (this) {
            // the SDK's disabling shuts it down
            if (executorService == null || executorService.isShutdown()) {
                executorService = Executors.newSingleThreadScheduledExecutor();
            }
        }
        executorService.schedule(() -> NotificationUtils.post(() -> {
            if (payload instanceof SelfHandledPayload) {
                InAppUtils.handleCampaignSuccess(sdkInstance, (SelfHandledPayload) payload, campaign, listener);
            } else {
                messagingHandler.showCampaign(context, campaign, payload);
            }
        }), campaign.meta.config.timeout, TimeUnit.SECONDS);
    }

    /** Hands the first self-handled campaign that may show now to the listener (null when none, or the SDK is off), its payload fetched on the task thread. */
    public void handleCampaign(Context context, ShowCallback listener) {
        sdkInstance.taskHandler.submit(new TaskJob("INAPP_SELF_HANDLED_TASK", false, () -> {
            ViewBuilder builder = new ViewBuilder(context, sdkInstance);
            Campaign campaign = !InAppUtils.isSdkEnabled(context, sdkInstance) ? null
                    : builder.selectCampaign(campaigns(InstanceRegistry.getSessionState(sdkInstance).pendingCampaigns));
            InAppPayloadBase payload = campaign == null ? null : builder.createPayload(campaign, null);
            InAppUtils.handleCampaignSuccess(sdkInstance, payload instanceof SelfHandledPayload ? (SelfHandledPayload) payload : null,
                    campaign, listener);
        }));
    }

    /** Every self-handled campaign that may show now, with its payload, to the callback (on the task thread). */
    public void getSelfHandledCampaigns(Context context, core.listener.SelfHandledCallback callback) {
        sdkInstance.taskHandler.submit(new TaskJob("INAPP_SELF_HANDLED_CAMPAIGNS_TASK", false, () -> {
            List<Campaign> campaigns = new ViewBuilder(context, sdkInstance).getSelfHandledInApps(campaigns(InstanceRegistry.getSessionState(sdkInstance).pendingCampaigns));
            java.util.Map<String, InAppPayloadBase> payloads = campaigns.isEmpty() ? Collections.emptyMap()
                    : InstanceRegistry.getStorageManager(context, sdkInstance).fetchCampaignsPayload(context, campaigns, null);
            InAppUtils.handleSelfHandledCampaigns(sdkInstance, new java.util.ArrayList<>(payloads.values()), campaigns, callback);
        }));
    }

    /** Takes the last campaign shown off the screen: its own view (a nudge's by its view id) and state. */
    public void dismissCampaign(Context context) {
        Activity activity = InAppManager.getCurrentActivityOrNull();
        AdvertisingCache cache = AdvertisingCache.instance;
        if (activity == null || cache == null || !(cache.info.value instanceof InAppPayloadBase)) {
            return;
        }
        InAppConfigMeta meta = Helpers.toCampaignMeta((InAppPayloadBase) cache.info.value, sdkInstance);
        View view = activity.getWindow().findViewById(meta.viewId);
        if (view == null) {
            return;
        }
        messagingHandler.displayInApp(meta, context, view);
        cache.info.value = null;
        cache.info.code = -1;
    }

    /** Tells the app's in-app listeners that a campaign was shown or dismissed. */
    public void notifyLifecycleChange(InAppConfigMeta meta, LifecycleEvent event) {
        Executors2.log(sdkInstance.logger, 0, null, null, new InAppActionLambda(this, meta, event, 0), 7);
        eventNotifier.post(event, new CampaignWrapper(NotificationUtils.getAccountMeta(sdkInstance),
                new ActionPayload(new CampaignExtras(Collections.emptyMap()), meta.campaignId, meta.campaignName)));
    }

    private static List campaigns(Object list) {
        return (List) list;
    }
}
