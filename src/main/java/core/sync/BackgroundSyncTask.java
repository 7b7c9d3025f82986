/*
 * Runs one of several SDK background jobs, chosen by an integer kind fixed at construction, on
 * whichever thread executes this Runnable. Both constructors fill the same three final fields;
 * run() switches on the kind and hands work to the push module, the shared executor holder, the
 * in-app sync and core managers, or the repository, each looked up per SDK instance. Kinds 2, 3
 * and 4 catch every Throwable and log it, so their failures never leave run(); the other kinds let
 * exceptions propagate. Only kind 4 reads the mutable listener, so it must be set before run() is
 * called to take effect.
 */
package core.sync;

import app.core.ops.PushModuleProvider;
import inapp.ViewBuilder;
import app.inapp3.InAppRepository;
import core.utils.NotificationUtils;
import core.callback.ShowCallback;
import core.payload.InAppPayloadBase;
import core.payload.SelfHandledPayload;
import sync.SyncMode;
import files.ActionPayload;
import actions.ActionLog;
import inapp.CampaignDetailLog;
import inapp.CampaignLog;
import inapp.CoreManager;
import inapp.ErrorHandler;
import inapp.InAppUtils;
import inapp.InstanceRegistry;
import core.campaign.Campaign;
import logger.Executors2;
import model.SdkInstance;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ScheduledExecutorService;

public final class BackgroundSyncTask implements Runnable {

    /**
     * Selects the branch in run(): 0 to 5 each have their own job, and any other value, negative
     * included, runs batchData.
     */
    public final int taskType;
    public final Context context;
    public final SdkInstance sdkInstance;
    /** Kind 4: the public show's listener, handed a self-handled campaign's data (null: none, and general campaigns only). */
    public ShowCallback listener;

    public BackgroundSyncTask(android.content.Context context, SdkInstance sdkInstance, int taskType) {
        this.taskType = taskType;
        this.context = context;
        this.sdkInstance = sdkInstance;
    }

    /**
     * Same as the other constructor with the first two arguments swapped; both leave listener
     * null.
     */
    public BackgroundSyncTask(SdkInstance sdkInstance, android.content.Context context, int taskType) {
        this.taskType = taskType;
        this.sdkInstance = sdkInstance;
        this.context = context;
    }

    @Override
    public void run() {
        SdkInstance sdkInstance = this.sdkInstance;
        Context context = this.context;
        switch (taskType) {
            case 0:
                PushModuleProvider.getPushModule(sdkInstance).flushPeriodically(context, TriggerType.APP_FOREGROUND_PERIODIC_FLUSH);
                return;
            case 1:
                // reading the shared executor makes sure its holder is initialised
                ScheduledExecutorService executor = ExecutorHolder.executor;
                android.content.Context appContext = context.getApplicationContext();
                ExecutorHolder.runBackground(appContext, sdkInstance, TriggerType.APP_BACKGROUND);
                return;
            case 2: {
                // Kind 2: clears stored HTML assets at most once per 900-unit window, then tells
                // the sync manager about app open and syncs in APP_OPEN mode.
                ActionPayload actionPayload = new ActionPayload(context, sdkInstance, 11);
                InAppRepository repository = actionPayload.repository;
                try {
                    Executors2.log(sdkInstance.logger, 0, null, null, new ActionLog(6, actionPayload), 7);
                    long currentTime = NotificationUtils.currentTime();
                    // The stored time defaults to 0, so a first run deletes. Example: stored 1000
                    // and now 2000 gives 1900 < 2000, so the assets are deleted and 2000 is
                    // stored.
                    if (repository.storage.preferences.sharedPreferences.getLong("inapp_html_assets_delete_time", 0L) + 900L < currentTime) {
                        actionPayload.deleteHtmlAssets();
                        repository.storage.preferences.sharedPreferences.putLong("inapp_html_assets_delete_time", currentTime);
                    }

                    // Any failure here or in the asset cleanup is caught below and logged, so if
                    // the deletion throws, both sync calls are skipped.
                    InstanceRegistry.getSyncManager(sdkInstance).onAppOpen(context);
                    InstanceRegistry.getSyncManager(sdkInstance).syncData(context, SyncMode.APP_OPEN, null);
                } catch (Throwable error) {
                    ActionLog errorLog = new ActionLog(7, actionPayload);
                    Executors2.log(sdkInstance.logger, 1, error, null, errorLog, 4);
                }
                return;
            }
            case 3:
                // Kind 3 uses the core manager's own instance, not this task's field, for the
                // storage lookup, the enabled check and error logging.
                CoreManager coreManager = InstanceRegistry.getCoreManager(sdkInstance);
                SdkInstance instance = coreManager.instance;
                try {
                    InAppRepository repository = InstanceRegistry.getStorageManager(context, instance);
                    if (InAppUtils.isInAppEnabled(context, instance)) {
                        coreManager.handleAppOpen(context);
                        // Runs only after handleAppOpen returns normally and only when in-app is
                        // enabled.
                        repository.flushSessions();
                    }
                } catch (Throwable error) {
                    Executors2.log(instance.logger, 1, error, null, new ErrorHandler(8, coreManager), 4);
                }
                return;
            case 4:
                // Kind 4 picks and shows one in-app campaign; if the SDK is disabled, nothing more
                // happens.
                ViewBuilder wrapper = new ViewBuilder(context, sdkInstance);
                try {
                    Executors2.log(sdkInstance.logger, 0, null, null, new CampaignLog(10, wrapper), 7);
                    boolean sdkEnabled = InAppUtils.isSdkEnabled(context, sdkInstance);
                    if (sdkEnabled) {
                        InAppUtils.onSdkInit(context, sdkInstance);
                        // Copies the visible list, so adding pending campaigns below leaves the
                        // session state's list unchanged.
                        List<Campaign> campaigns = new ArrayList<>((List) InstanceRegistry.getSessionState(sdkInstance).visibleCampaigns);
                        if (listener != null) {
                            campaigns.addAll((List) InstanceRegistry.getSessionState(sdkInstance).pendingCampaigns);
                            // Descending priority: with a listener set, priorities 1, 5, 3 become
                            // 5, 3, 1 before selection; without a listener, the visible order is
                            // kept as is.
                            campaigns.sort((a, b) -> Integer.compare(b.meta.priority, a.meta.priority));
                        }
                        Campaign campaign = wrapper.selectCampaign(campaigns);
                        if (campaign == null) {
                            Executors2.log(sdkInstance.logger, 1, null, null, new CampaignLog(14, wrapper), 6);
                        } else {
                            Executors2.log(sdkInstance.logger, 0, null, null, new CampaignDetailLog(wrapper, campaign, 3), 7);
                            InAppPayloadBase payload = wrapper.createPayload(campaign, null);
                            if (payload == null) {
                                Executors2.log(sdkInstance.logger, 1, null, null, new CampaignLog(13, wrapper), 6);
                            } else if (InAppUtils.hasDismissTimeout(campaign)) {
                                Executors2.log(sdkInstance.logger, 0, null, null, new CampaignLog(11, wrapper), 7);
                                InstanceRegistry.getSyncManager(sdkInstance).showCampaign(context, campaign, payload, listener);
                            } else if (payload instanceof SelfHandledPayload) {
                                InAppUtils.handleCampaignSuccess(sdkInstance, (SelfHandledPayload) payload, campaign, listener);
                            } else {
                                wrapper.handle.messagingHandler.showCampaign(context, campaign, payload);
                            }
                        }
                    }
                } catch (Throwable error) {
                    CampaignLog errorLog = new CampaignLog(12, wrapper);
                    Executors2.log(sdkInstance.logger, 1, error, null, errorLog, 4);
                }
                return;
            case 5:
                InstanceRegistry.getRepository(sdkInstance).deleteExpired(context);
                return;
            default:
                ExecutorHolder.batchData(context, sdkInstance);
        }
    }
}
