/*
 * Handles push notifications for one SdkInstance. It decides whether requests may proceed, checks
 * incoming payloads and drops duplicates, dispatches the actions attached to a notification click,
 * and passes in-app payloads to the in-app module. It also runs the logout sequence: it tracks a
 * logout event, requests a report sync, clears stored data, files and caches, resets state, and
 * finally notifies logout listeners on the main thread. The batch metadata helpers read, complete
 * and write back the "meta" object of a batch payload. The source helpers build attribution values
 * from bundle extras or URI query parameters. Every instance method reads the single sdkInstance
 * field set at construction.
 */
package app.core.ops;

import actionhandling.ActionHandler;

import analytics.AnalyticsHandler;
import analytics.AnalyticsLogMessage;
import analytics.SourceKeys;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Bundle;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import attribution.SourceAttributes;

import checks.NullChecks;

import clickprocessing.ClickProcessor;

import kotlin.collections.MapsKt;

import com.google.android.gms.internal.measurement.t1;
import core.push.PushManager;
import core.push.FcmHandler;
import pushbase.PushMessageListener;

import common.Action;
import general.LocalRepository;
import common.PushUtils;
import common.WhereClause;

import initialisation.InitConfig;

import notification.NotificationText;

import corelogmsg.StatusLogMessage;

import core.utils.CoreLogMessage;
import coreutils.CoreUtils;

import database.DbAdapter;
import database.QueryParams;

import entities.BatchEntity;
import entities.DataPointEntity;

import errors.FailureMessage;

import events.LogoutEvent;

import guards.Guards;

import inapp.CampaignHandle;
import inapp.InstanceRegistry;
import inapp.InAppLogMessage;

import inappmodule.InAppHandler;
import inappmodule.InAppModule;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import core.TaskJob;

import listenerlog.ListenerLogMessage;

import logging.Logger;
import com.google.android.material.datepicker.i_2;

import meta.MessageMeta;

import model.Event;
import model.SdkInstance;

import modulehooks.ModuleHooks;

import modules.ActionHandlerLogMessage;
import modules.StateHandler;

import notification.NotificationFlags;
import notification.NotificationPayload;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import parsing.ActionParser;

import prefs.DevPref;

import pushactions.CopyAction;

import pushbase.PayloadLogMessage;
import push.helper.PushHelper;
import pushbase.PushHelperLogMessage;
import push.helper.PushHandler;
import pushbase.PushLogMessage;
import pushbase.SmallIconCheck;

import pushclick.ActionLogMessage;
import pushclick.ClickLogMessage;
import pushclick.PayloadClickLogMessage;

import pushparsing.PayloadProcessor;

import pushrepo.PushRepository;

import pushrepolog.RepositoryLogMessage;

import remoteconfig.RemoteConfig;

import reports.MetaLogMessage;
import core.sync.ReportsManagerLog;
import reports.SessionTracker;
import core.sync.TriggerType;

import repository.CoreRepository;

import app.tasks.TaskRunnable;

import common.AttributeBuilder;
import storage.StorageManager;


import templates.CampaignLogMessage;
import templates.TemplateCheck;

import text.StringUtils;

import threading.GlobalResources;

/**
 * Holds no mutable state besides the instance reference, so one handler can serve any number of
 * calls for the same SdkInstance.
 */
public final class PushNotificationHandler {
    /**
     * All logging, configuration lookups, repositories and module providers used below are
     * resolved through this instance.
     */
    public final SdkInstance sdkInstance;

    /**
     * The variant only selects a switch branch, and every branch null-checks sdkInstance and
     * stores it the same way, so any int gives the same object.
     */
    public PushNotificationHandler(SdkInstance sdkInstance, int variant) {
        switch (variant) {
            case 1:
                NullChecks.checkParameter(sdkInstance, "sdkInstance");
                this.sdkInstance = sdkInstance;
                return;
            case 2:
                NullChecks.checkParameter(sdkInstance, "sdkInstance");
                this.sdkInstance = sdkInstance;
                return;
            case 3:
                NullChecks.checkParameter(sdkInstance, "sdkInstance");
                this.sdkInstance = sdkInstance;
                return;
            case 4:
                NullChecks.checkParameter(sdkInstance, "sdkInstance");
                this.sdkInstance = sdkInstance;
                return;
            case 5:
                NullChecks.checkParameter(sdkInstance, "sdkInstance");
                this.sdkInstance = sdkInstance;
                return;
            default:
                NullChecks.checkParameter(sdkInstance, "sdkInstance");
                this.sdkInstance = sdkInstance;
                return;
        }
    }

    /**
     * Starts from parseMeta; when that returns null (no "meta" key or a parse error), builds a
     * fresh MessageMeta with a new batch id, a new request time, the current integrations and a
     * b_num of -1. A parsed meta is then checked field by field, so a blank bid or request time is
     * regenerated while the other fields are kept.
     */
    public final MessageMeta buildBatchMeta(JSONObject object) {
        MessageMeta messageMeta = parseMeta(object);
        if (messageMeta == null) {
            String batchId = CoreUtils.generateBatchId();
            String currentRequestTime = CoreUtils.generateRequestTime();
            ArrayList integrations = PushModuleProvider.getIntegrationState(this.sdkInstance).integrations;
            messageMeta = new MessageMeta(null, batchId, currentRequestTime, integrations, -1L);
        }
        // parseMeta turns missing keys into empty strings, so the blank check decides
        // regeneration, not just the null check.
        String bid = (String) messageMeta.bid;
        if (bid == null || StringUtils.isBlank(bid)) {
            messageMeta.bid = CoreUtils.generateBatchId();
        }
        String requestTime = (String) messageMeta.requestTime;
        if (requestTime == null || StringUtils.isBlank(requestTime)) {
            messageMeta.requestTime = CoreUtils.generateRequestTime();
        }
        return messageMeta;
    }

    /**
     * Returns true only when remote config marks the app enabled, the SDK is enabled, the context
     * is valid for this instance, and data tracking is enabled. Each failing branch logs its
     * reason and leaves allowed at false.
     */
    public final boolean isRequestAllowed(Context context) {
        NullChecks.checkParameter(context, "context");
        SdkInstance instance = this.sdkInstance;
        Logger.log(instance.logger, 0, null, null, new PushLogMessage(this, 0), 7);
        i_2 logger = instance.logger;
        Logger.log(logger, 0, null, null, CoreLogMessage.CAN_PROCESS_REQUEST_CHECK, 7);
        boolean isAppEnabled = instance.remoteConfig.isAppEnabled;
        boolean allowed = false;
        if (!isAppEnabled) {
            Logger.log(logger, 0, null, null, CoreLogMessage.ACCOUNT_DISABLED, 7);
        } else if (CoreUtils.isSdkEnabled(instance) && CoreUtils.isSdkContextValid(context, instance)) {
            // Here the result depends on the tracking check alone, and its value is logged for
            // diagnosis.
            allowed = CoreUtils.isDataTrackingEnabled(context, instance);
            Logger.log(logger, 0, null, null, new StatusLogMessage(4, allowed), 7);
        } else {
            Logger.log(logger, 0, null, null, LogMessage.STORAGE_DISABLED, 7);
            Logger.log(logger, 0, null, null, CoreLogMessage.STORAGE_OR_API_DISABLED, 7);
        }
        return allowed;
    }

    /**
     * Only logs: the payload is null-checked but never read, and the push listener registered for
     * this instance writes the entry through its own logger.
     */
    public final void notifyPayloadReceived(Bundle payload) {
        NullChecks.checkParameter(payload, "payload");
        SdkInstance instance = this.sdkInstance;
        Logger.log(instance.logger, 0, null, null, new ClickLogMessage(this, 3), 7);
        PushMessageListener pushMessageListener = PushHandler.getInstance(instance).listener;
        pushMessageListener.getClass();
        Logger.log(pushMessageListener.a_3.logger, 0, null, null, new ListenerLogMessage(pushMessageListener, 0), 7);
    }

    /**
     * One LogoutEvent carrying the account meta is shared by all listeners. Each listener gets its
     * own task posted to the main thread, so listeners run there rather than on the caller's
     * thread, and an empty registry posts nothing.
     */
    public final void notifyLogoutListeners() {
        SdkInstance instance = this.sdkInstance;
        LogoutEvent logoutEvent = new LogoutEvent(CoreUtils.getAccountMeta(instance));
        Iterator it = PushModuleProvider.getListenerRegistry(instance).logoutListeners.iterator();
        while (it.hasNext()) {
            GlobalResources.mainThread.post(new TaskRunnable(logoutEvent, 19, this, it.next()));
        }
    }

    /**
     * If the payload carries an action array, each entry is parsed and dispatched by its type.
     * Otherwise the bundle is treated as a default click. A failure inside one action is logged
     * and the loop moves on. Anything thrown outside that inner try, such as a JSONException from
     * getJSONObject, is rethrown unchecked through sneakyThrow.
     */
    public final void handleNotificationActions(Bundle payload, FragmentActivity activity) {
        try {
            NullChecks.checkParameter(payload, "payload");
            SdkInstance instance = this.sdkInstance;
            Logger.log(instance.logger, 0, null, null, new ClickLogMessage(this, 4), 7);
            if (payload.containsKey("moe_action")) {
                JSONArray actions = PushUtils.getActions(payload);
                // One handler is reused for every action in the array.
                ActionHandler actionHandler = new ActionHandler(instance, 3);
                ActionParser actionParser = new ActionParser();
                int length = actions.length();
                for (int index = 0; index < length; index++) {
                    JSONObject jsonObject = actions.getJSONObject(index);
                    NullChecks.checkExpression(jsonObject, "getJSONObject(...)");
                    // Entries that the parser cannot turn into an Action come back null and are
                    // skipped without any log.
                    Action action = actionParser.parse(jsonObject);
                    if (action != null) {
                        SdkInstance handlerInstance = actionHandler.sdkInstance;
                        String actionType = (String) action.actionType;
                        try {
                            // A blank action type skips the entry without the unsupported-action
                            // log.
                            if (!StringUtils.isBlank(actionType)) {
                                Logger.log(handlerInstance.logger, 0, null, null, new ActionLogMessage(actionHandler, action, 1), 7);
                                // Each recognised case ends with continue, so only unmatched types
                                // fall through to the break and the unsupported-action log below
                                // it. The custom, copy, track and dismiss cases get the
                                // application context; snooze, remindLater, call, share and
                                // navigate get the activity itself.
                                switch (actionType) {
                                    case "custom":
                                        {
                                            Context applicationContext = activity.getApplicationContext();
                                            NullChecks.checkExpression(applicationContext, "getApplicationContext(...)");
                                            actionHandler.handleCustom(applicationContext, action);
                                            continue;
                                        }
                                    case "snooze":
                                        actionHandler.handleSnooze(activity, action);
                                        continue;
                                    case "remindLater":
                                        actionHandler.handleRemindLater(activity, action);
                                        continue;
                                    case "call":
                                        actionHandler.handleCall(activity, action);
                                        continue;
                                    case "copy":
                                        {
                                            Context applicationContext = activity.getApplicationContext();
                                            NullChecks.checkExpression(applicationContext, "getApplicationContext(...)");
                                            // Copy needs the parsed action to be a CopyAction,
                                            // since the text comes from that subclass. Any other
                                            // type is logged as an error and skipped.
                                            if (!(action instanceof CopyAction)) {
                                                Logger.log(handlerInstance.logger, 1, null, null, new ActionHandlerLogMessage(4, actionHandler), 6);
                                                continue;
                                            }
                                            Logger.log(handlerInstance.logger, 0, null, null, new ActionLogMessage(actionHandler, action, 0), 7);
                                            String textToCopy = ((CopyAction) action).textToCopy;
                                            // The text goes to the system clipboard as a
                                            // plain-text clip labelled "coupon code".
                                            NullChecks.checkParameter(textToCopy, "textToCopy");
                                            ((ClipboardManager) CoreUtils.getSystemService(applicationContext, "clipboard"))
                                                    .setPrimaryClip(ClipData.newPlainText("coupon code", textToCopy));
                                            if (StringUtils.isBlank("")) {
                                                continue;
                                            }
                                            Toast.makeText(applicationContext, "", Toast.LENGTH_SHORT).show();
                                            continue;
                                        }
                                    case "share":
                                        actionHandler.handleShare(activity, action);
                                        continue;
                                    case "track":
                                        {
                                            Context applicationContext = activity.getApplicationContext();
                                            NullChecks.checkExpression(applicationContext, "getApplicationContext(...)");
                                            actionHandler.handleTrack(applicationContext, action);
                                            continue;
                                        }
                                    case "dismiss":
                                        {
                                            Context applicationContext = activity.getApplicationContext();
                                            NullChecks.checkExpression(applicationContext, "getApplicationContext(...)");
                                            actionHandler.handleDismiss(applicationContext, action);
                                            continue;
                                        }
                                    case "navigate":
                                        actionHandler.handleNavigate(activity, action);
                                        continue;
                                    default:
                                        break;
                                }
                                Logger.log(handlerInstance.logger, 0, null, null, new ActionHandlerLogMessage(5, actionHandler), 7);
                            }
                        } catch (Exception e) {
                            // Catching per action keeps one failing handler from stopping the
                            // remaining actions in the array.
                            Logger.log(handlerInstance.logger, 1, e, null, new ActionHandlerLogMessage(6, actionHandler), 4);
                        }
                    }
                }
            } else {
                // The flag is written into the bundle before the click handler receives it, so
                // code downstream can tell that no explicit action was present.
                payload.putBoolean("moe_isDefaultAction", true);
                PushHandler.getInstance(instance).clickHandler.handleDefaultClick(payload, activity);
            }
        } catch (Throwable th) {
            // Rethrows the original throwable unchanged, including checked exceptions, without
            // wrapping it.
            throw sneakyThrow(th);
        }
    }

    /**
     * Does nothing unless the launching intent has extras. The first block parses the payload and,
     * when a campaign id exists and click tracking is enabled, removes the notification and
     * processes the click; any error there is only logged. After that, click logging is queued and
     * the redirect is handled whatever the first block did.
     */
    public final void onNotificationClicked(FragmentActivity activity) {
        Intent intent = activity.getIntent();
        if (intent != null) {
            Bundle extras = intent.getExtras();
            if (extras != null) {
                Context applicationContext = activity.getApplicationContext();
                NullChecks.checkExpression(applicationContext, "getApplicationContext(...)");
                SdkInstance instance = this.sdkInstance;
                try {
                    Logger.log(instance.logger, 0, null, null, new ClickLogMessage(this, 0), 7);
                    // A missing campaign id defaults to an empty string, which the isBlank check
                    // below treats as no campaign, so click processing is skipped.
                    String rawCampaignId = extras.getString("gcm_campaign_id", "");
                    NullChecks.checkExpression(rawCampaignId, "getString(...)");
                    String campaignId = PushUtils.normalizeCampaignId(rawCampaignId);
                    NotificationPayload payload = new PayloadProcessor(instance, 1).parsePayload(extras);
                    i_2 logger = instance.logger;
                    Logger.log(logger, 0, null, null, new PayloadClickLogMessage(this, payload, 0), 7);
                    Logger.log(logger, 0, null, null, new CampaignLogMessage(this, payload, campaignId, 20), 7);
                    Logger.log(logger, 0, null, null, new PayloadClickLogMessage(this, payload, 1), 7);
                    if (!StringUtils.isBlank(campaignId)) {
                        NotificationFlags flags = payload.flags;
                        // A payload that opts out of click tracking is only logged. The
                        // notification is then neither removed nor passed to ClickProcessor.
                        if (!flags.shouldTrackClick) {
                            Logger.log(logger, 0, null, null, new ClickLogMessage(this, 1), 7);
                        } else {
                            if (flags.isPersistent) {
                                int mode = ClickProcessor.mode;
                            }
                            // The notification is removed before the click is processed, using the
                            // normalized campaign id.
                            PushUtils.removeNotification(applicationContext, campaignId);
                            ClickProcessor.process(applicationContext, extras, instance);
                        }
                    }
                } catch (Throwable th) {
                    Logger.log(instance.logger, 1, th, null, new ClickLogMessage(this, 2), 4);
                }
                // Lazily created shared helper (double-checked locking).
                PushHelper pushHelper = PushHelper.instance;
                if (pushHelper == null) {
                    synchronized (PushHelper.class) {
                        pushHelper = PushHelper.instance;
                        if (pushHelper == null) {
                            pushHelper = new PushHelper(0);
                        }
                        PushHelper.instance = pushHelper;
                    }
                }
                Context clickContext = activity.getApplicationContext();
                NullChecks.checkExpression(clickContext, "getApplicationContext(...)");
                SdkInstance clickInstance = this.sdkInstance;
                Intent clickIntent = activity.getIntent();
                NullChecks.checkExpression(clickIntent, "getIntent(...)");
                NullChecks.checkParameter(clickInstance, "sdkInstance");
                Logger.log(clickInstance.logger, 0, null, null, new PushHelperLogMessage(25, pushHelper), 7);
                // This task runs outside the try above, so the click is still logged when the
                // campaign id was blank, tracking was off, or click processing threw.
                TaskJob task = new TaskJob("PUSH_BASE_LOG_NOTIFICATION_CLICK_TASK", false,
                        new app.tasks2.TaskRunnable(21, clickInstance, clickContext, clickIntent, false));
                clickInstance.taskHandler.execute(task);
                Context redirectContext = activity.getApplicationContext();
                NullChecks.checkExpression(redirectContext, "getApplicationContext(...)");
                // The redirect is the last step and receives the original extras.
                PushUtils.handleClickRedirect(redirectContext, this.sdkInstance, extras, true);
            }
        }
    }

    /**
     * Pairs a TemplateCheck for the payload with a failure message about the missing rich
     * notification module and passes both to Guards.check; what happens on failure is decided
     * there. The context is only null-checked.
     */
    public final void checkTemplateSupport(Context context, NotificationPayload notificationPayload) {
        NullChecks.checkParameter(context, "context");
        if (notificationPayload.flags.isRichPush) {
            int mode = ClickProcessor.mode;
        }
        Logger.log(this.sdkInstance.logger, 0, null, null, new PushLogMessage(this, 3), 7);
        Guards.check(new FailureMessage("Rich Notification module is missing which is required to display the push template"),
                new TemplateCheck(29, notificationPayload));
    }

    /**
     * Acts only when the bundle has either in-app key, an in-app handler is registered, and remote
     * config enables both the in-app module and the app. Processing errors are logged under the
     * controller's instance rather than thrown.
     */
    public final void handleInAppPayload(Context context, Bundle bundle) {
        if (bundle.containsKey("moe_inapp") || bundle.containsKey("moe_inapp_cid")) {
            SdkInstance instance = this.sdkInstance;
            NullChecks.checkParameter(instance, "sdkInstance");
            InAppHandler inAppHandler = InAppModule.handler;
            if (inAppHandler != null) {
                RemoteConfig remoteConfig = instance.remoteConfig;
                if (remoteConfig.moduleStatus.isInAppEnabled && remoteConfig.isAppEnabled && inAppHandler != null) {
                    CampaignHandle controller = InstanceRegistry.getSyncManager(instance);
                    SdkInstance controllerInstance = controller.sdkInstance;
                    try {
                        Logger.log(controllerInstance.logger, 0, null, null, new InAppLogMessage(22, controller), 7);
                        new PayloadProcessor(controllerInstance, 2).processInAppPayload(context, bundle);
                    } catch (Throwable th) {
                        Logger.log(controllerInstance.logger, 1, th, null, new InAppLogMessage(23, controller), 4);
                    }
                }
            }
        }
    }

    /**
     * Returns true only when the re-notify extra is absent or false and the campaign id already
     * has a row in CAMPAIGNLIST. A payload with re-notify set is never reported as a duplicate. A
     * query error is logged and counts as not found, so the notification is treated as new.
     */
    public final boolean isDuplicateNotification(Context context, NotificationPayload notificationPayload) {
        NullChecks.checkParameter(context, "context");
        SdkInstance instance = this.sdkInstance;
        Logger.log(instance.logger, 0, null, null, new PayloadLogMessage(this, notificationPayload, 2), 7);
        PushRepository pushRepository = PushHandler.repositoryFor(context, instance);
        BaseBundle extras = notificationPayload.extras;
        NullChecks.checkParameter(extras, "extras");
        if (!extras.getBoolean("moe_re_notify", false)) {
            String campaignId = notificationPayload.campaignId;
            LocalRepository localRepository = pushRepository.localRepository;
            boolean campaignExists = false;
            Cursor cursor = null;
            try {
                // A blank campaign id skips the query, and campaignExists stays false.
                if (!StringUtils.isBlank(campaignId)) {
                    // Selects only the campaign_id column with an exact-match filter. A cursor
                    // that can move to its first row means at least one matching row.
                    cursor = ((DbAdapter) localRepository.dbAdapter).database
                            .query("CAMPAIGNLIST",
                            new QueryParams(new String[]{"campaign_id"},
                            new WhereClause("campaign_id =? ", 1, new String[]{campaignId}), null, 0, 60));
                    if (cursor != null && cursor.moveToFirst()) {
                        campaignExists = true;
                    }
                }
            } catch (Throwable th) {
                Logger.log(((SdkInstance) localRepository.sdkInstance).logger, 1, th, null,
                        new RepositoryLogMessage(localRepository, 2), 4);
            } finally {
                // The cursor is closed in finally, so it is released on the found, not-found and
                // error paths alike.
                if (cursor != null) {
                    cursor.close();
                }
            }
            if (campaignExists) {
                Logger.log(instance.logger, 0, null, null, new PayloadLogMessage(this, notificationPayload, 3), 7);
                return true;
            }
        }
        Logger.log(instance.logger, 0, null, null, new PayloadLogMessage(this, notificationPayload, 4), 7);
        return false;
    }

    /**
     * Requires a non-blank campaign id, title and message, then a configured small icon. For
     * example, a payload with a campaign id and title but a blank message fails at the text check
     * and logs the same message as a missing campaign id.
     */
    public final boolean isValidPayload(NotificationPayload notificationPayload) {
        SdkInstance instance = this.sdkInstance;
        Logger.log(instance.logger, 0, null, null, new PayloadLogMessage(this, notificationPayload, 0), 7);
        if (!StringUtils.isBlank(notificationPayload.campaignId)) {
            NotificationText notificationText = notificationPayload.text;
            if (!StringUtils.isBlank((String) notificationText.title) && !StringUtils.isBlank((String) notificationText.message)) {
                InitConfig initConfig = instance.initConfig;
                NullChecks.checkParameter(initConfig, "config");
                // Guards.check runs with a SmallIconCheck before the icon comparison below, so its
                // log or failure happens first.
                Guards.check(new FailureMessage("Small icon is required for displaying push notification"),
                        new SmallIconCheck(initConfig, 0));
                // A value of -1 is read as no small icon being set, so the payload is rejected
                // even though its text is valid.
                if (initConfig.pushConfig.style.smallIcon != -1) {
                    Logger.log(instance.logger, 0, null, null, new PayloadLogMessage(this, notificationPayload, 1), 7);
                    return true;
                }
                Logger.log(instance.logger, 0, null, null, new PushLogMessage(this, 2), 7);
                return false;
            }
        }
        Logger.log(instance.logger, 0, null, null, new PushLogMessage(this, 1), 7);
        return false;
    }

    /**
     * Returns silently if data tracking is disabled or the context is invalid. trackLogoutEvent
     * must run before clearData, or the logout data point would be added after the repository is
     * emptied. Listeners are told last, after storage, caches and state have been reset. A throw
     * at any step is logged, and the steps already done stay done.
     */
    public final void logoutUser(Context context, boolean isForced) {
        SdkInstance instance = this.sdkInstance;
        NullChecks.checkParameter(context, "context");
        try {
            Logger.log(instance.logger, 0, null, null, new LogoutLogMessage(this, 0), 7);
            if (!CoreUtils.isDataTrackingEnabled(context, instance) || !CoreUtils.isSdkContextValid(context, instance)) {
                return;
            }
            trackLogoutEvent(context, isForced);
            SessionTracker.onLogout(context, instance);
            // The forced flag selects the sync trigger: FORCE_LOGOUT when true, USER_LOGOUT
            // otherwise.
            TriggerType triggerType = isForced ? TriggerType.FORCE_LOGOUT : TriggerType.USER_LOGOUT;
            Logger.log(instance.logger, 0, null, null, ReportsManagerLog.BackgroundSyncInitiate, 7);
            PushModuleProvider.getReportsManager(instance).syncData(context, triggerType, t1.d);
            ModuleHooks.onLogoutStart(instance, isForced);
            PushModuleProvider.getAnalyticsHandler(context, instance).onLogout();
            PushModuleProvider.getCoreRepository(context, instance).clearData();
            // The directory is deleted only when the root path exists and is a directory, so a
            // missing folder is not an error.
            StorageManager storageManager = new StorageManager(context, instance, 18);
            File file = new File((String) storageManager.rootPath);
            if (file.exists() && file.isDirectory()) {
                StorageManager.deleteDirectory(file);
            }
            PushModuleProvider.getCacheManager(context, instance).clear();
            ModuleHooks.onLogoutComplete(instance, isForced);
            AnalyticsHandler analyticsHandler = PushModuleProvider.getAnalyticsHandler(context, instance);
            Logger.log(analyticsHandler.sdkInstance.logger, 0, null, null, new AnalyticsLogMessage(analyticsHandler, 2), 7);
            analyticsHandler.updateState(analyticsHandler.state, null);
            PushManager.a.getClass();
            FcmHandler fcmHandler = PushManager.c;
            // Push token registration runs only when a push handler is set; without one, this step
            // is skipped.
            if (fcmHandler != null) {
                fcmHandler.registerForPushToken(context);
            }
            ((StateHandler) PushModuleProvider.getRepositoryHolder(instance).stateHandler.getValue()).reset(context);
            notifyLogoutListeners();
            Logger.log(instance.logger, 0, null, null, new LogoutLogMessage(this, 1), 7);
        } catch (Throwable th) {
            Logger.log(instance.logger, 1, th, null, new LogoutLogMessage(this, 2), 4);
        }
    }

    /**
     * Checks tracking and context again because it is public and may be called on its own. Builds
     * the logout event, adding the pair "forced" and "type" only for a forced logout. It stores
     * the event as a data point with id -1 and passes it to campaign trigger evaluation. Errors
     * are logged, not thrown.
     */
    public final void trackLogoutEvent(Context context, boolean isForced) {
        SdkInstance instance = this.sdkInstance;
        try {
            if (!CoreUtils.isDataTrackingEnabled(context, instance) || !CoreUtils.isSdkContextValid(context, instance)) {
                Logger.log(instance.logger, 0, null, null, new LogoutLogMessage(this, 4), 7);
                return;
            }
            AttributeBuilder attributeBuilder = new AttributeBuilder();
            if (isForced) {
                attributeBuilder.add("forced", "type");
            }
            attributeBuilder.persist = false;
            Event event = new Event("MOE_LOGOUT", attributeBuilder.build());
            PushModuleProvider.getCoreRepository(context, instance).addDataPoint(new DataPointEntity(-1L, event.dataPoint, event.createdAt));
            trigger.evaluator.CampaignHandler.trackEvent(context, instance, event);
        } catch (Throwable th) {
            Logger.log(instance.logger, 1, th, null, new LogoutLogMessage(this, 5), 4);
        }
    }

    /**
     * Writes a "meta" object with bid and request_time from buildBatchMeta, replacing any existing
     * "meta". dev_pref is added only when the DevPref has its event-tracking flag set, and then as
     * {"e_t_p": false}. For example, meta {"bid": "", "dev_pref": {"e_t_p": 1}} becomes a fresh
     * bid, the old request_time and dev_pref {"e_t_p": false}. b_num and integrations are not
     * written.
     */
    public final void addMeta(JSONObject object) throws JSONException {
        MessageMeta messageMeta = buildBatchMeta(object);
        JSONObject metaJson = new JSONObject();
        metaJson.put("bid", (String) messageMeta.bid);
        metaJson.put("request_time", (String) messageMeta.requestTime);
        DevPref devPref = (DevPref) messageMeta.devPref;
        if (devPref != null) {
            JSONObject devPrefJson = new JSONObject();
            if (devPref.hasEventTrackingPref) {
                devPrefJson.put("e_t_p", false);
            }
            // An empty dev_pref object is never written, so a DevPref without the flag leaves no
            // trace in the output.
            if (devPrefJson.length() > 0) {
                metaJson.put("dev_pref", devPrefJson);
            }
        }
        object.put("meta", metaJson);
    }

    /**
     * Returns null when the object has no "meta" key or anything in it fails to parse; parse
     * errors are logged. Missing bid and request_time come back as empty strings and a missing
     * b_num as -1. Integrations always come from the instance's current state, not from the JSON.
     */
    public final MessageMeta parseMeta(JSONObject object) {
        SdkInstance instance = this.sdkInstance;
        try {
            if (!object.has("meta")) {
                return null;
            }
            JSONObject metaJson = object.getJSONObject("meta");
            DevPref devPref = null;
            if (metaJson.has("dev_pref")) {
                JSONObject devPrefJson = metaJson.getJSONObject("dev_pref");
                // The flag records only whether e_t_p is present, so {"e_t_p": false} still yields
                // true.
                devPref = new DevPref(devPrefJson.has("e_t_p"));
            }
            String bid = metaJson.optString("bid", "");
            String requestTime = metaJson.optString("request_time", "");
            return new MessageMeta(devPref, bid, requestTime, PushModuleProvider.getIntegrationState(instance).integrations, metaJson.optLong("b_num", -1L));
        } catch (Throwable th) {
            Logger.log(instance.logger, 1, th, null, new MetaLogMessage(this, 0), 4);
            return null;
        }
    }

    /**
     * Leaves the batch untouched when its meta already has a non-blank bid and request time.
     * Otherwise it adds meta to the payload in place and saves the batch through the repository
     * unless its id is -1; such batches change only in memory. Errors are logged, not thrown.
     */
    public final void ensureBatchMeta(Context context, BatchEntity batch) {
        SdkInstance instance = this.sdkInstance;
        NullChecks.checkParameter(context, "context");
        NullChecks.checkParameter(batch, "batch");
        try {
            JSONObject batchPayload = batch.payload;
            MessageMeta messageMeta = parseMeta(batchPayload);
            if (messageMeta != null) {
                String bid = (String) messageMeta.bid;
                if (bid != null && !StringUtils.isBlank(bid)) {
                    String requestTime = (String) messageMeta.requestTime;
                    if (requestTime != null && !StringUtils.isBlank(requestTime)) {
                        Logger.log(instance.logger, 0, null, null, new MetaLogMessage(this, 1), 7);
                        return;
                    }
                }
            }
            Logger.log(instance.logger, 0, null, null, new MetaLogMessage(this, 2), 7);
            CoreRepository coreRepository = PushModuleProvider.getCoreRepository(context, instance);
            // addMeta changes the same JSONObject that the batch holds, so the reassignment below
            // stores the already-updated object.
            addMeta(batchPayload);
            batch.payload = batchPayload;
            if (batch.id != -1L) {
                coreRepository.updateBatch(batch);
            }
        } catch (Throwable th) {
            Logger.log(instance.logger, 1, th, null, new MetaLogMessage(this, 3), 4);
        }
    }

    /**
     * For each standard field, the value comes from the first key in its SourceKeys list that the
     * bundle holds. Each extra key from the remote tracking config is copied when the bundle has a
     * string for it. The URI field stays null here. If there is no key set, an all-null result
     * with an empty map is returned.
     */
    public final SourceAttributes getSourceFromExtras(Bundle extras) {
        NullChecks.checkParameter(extras, "extras");
        Set<String> keySet = extras.keySet();
        if (keySet == null) {
            return new SourceAttributes(null, null, null, null, null, null, null, MapsKt.emptyMap());
        }
        // findBundleValue takes its key set before the key list, the reverse of
        // findQueryParameter's order.
        String source = findBundleValue(extras, keySet, SourceKeys.SOURCE);
        String medium = findBundleValue(extras, keySet, SourceKeys.MEDIUM);
        String campaignName = findBundleValue(extras, keySet, SourceKeys.CAMPAIGN_NAME);
        String campaignId = findBundleValue(extras, keySet, SourceKeys.CAMPAIGN_ID);
        String content = findBundleValue(extras, keySet, SourceKeys.CONTENT);
        String term = findBundleValue(extras, keySet, SourceKeys.TERM);
        HashMap map = new HashMap<>();
        Iterator it = ((Iterable) this.sdkInstance.remoteConfig.trackingConfig.extraKeys).iterator();
        while (it.hasNext()) {
            String key = (String) it.next();
            String string = extras.getString(key);
            if (string != null) {
                map.put(key, string);
            }
        }
        return new SourceAttributes(source, medium, campaignName, campaignId, null, content, term, map);
    }

    /**
     * Follows the same rules as getSourceFromExtras, but reads the URI's query parameters and also
     * records the whole URI string as the fifth attribute.
     */
    public final SourceAttributes getSourceFromUri(Uri uri) {
        NullChecks.checkParameter(uri, "uri");
        Set<String> queryParameterNames = uri.getQueryParameterNames();
        if (queryParameterNames == null) {
            java.util.Map emptyMap = MapsKt.emptyMap();
            return new SourceAttributes(null, null, null, null, null, null, null, emptyMap);
        }
        String source = findQueryParameter(uri, SourceKeys.SOURCE, queryParameterNames);
        String medium = findQueryParameter(uri, SourceKeys.MEDIUM, queryParameterNames);
        String campaignName = findQueryParameter(uri, SourceKeys.CAMPAIGN_NAME, queryParameterNames);
        String campaignId = findQueryParameter(uri, SourceKeys.CAMPAIGN_ID, queryParameterNames);
        // Unlike the bundle version, this keeps the full URI text, so the attribution carries the
        // original link.
        String string = uri.toString();
        String content = findQueryParameter(uri, SourceKeys.CONTENT, queryParameterNames);
        String term = findQueryParameter(uri, SourceKeys.TERM, queryParameterNames);
        HashMap map = new HashMap<>();
        Iterator it = ((Iterable) this.sdkInstance.remoteConfig.trackingConfig.extraKeys).iterator();
        while (it.hasNext()) {
            String key = (String) it.next();
            String queryParameter = uri.getQueryParameter(key);
            if (queryParameter != null) {
                map.put(key, queryParameter);
            }
        }
        return new SourceAttributes(source, medium, campaignName, campaignId, string, content, term, map);
    }

    // Returns the value of the first key in the list that the uri carries.
    public static String findQueryParameter(Uri uri, List list, Set set) {
        // List order sets priority: with the list [a, b] and a URI holding both, a's value is
        // returned and b is never read. Returns null when no listed key is present.
        for (String key : (List<String>) list) {
            if (set.contains(key)) {
                return uri.getQueryParameter(key);
            }
        }
        return null;
    }

    // Returns the value of the first key in the list that the bundle carries.
    public static String findBundleValue(Bundle bundle, Set set, List list) {
        // As in findQueryParameter, the first listed key present wins; bundle.getString can still
        // yield null for a non-string value under that key.
        for (String key : (List<String>) list) {
            if (set.contains(key)) {
                return bundle.getString(key);
            }
        }
        return null;
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so no ClassCastException happens and the original
        // throwable propagates. The declared return type lets callers write throw sneakyThrow(th)
        // and satisfy the compiler.
        throw (T) thrown;
    }
}
