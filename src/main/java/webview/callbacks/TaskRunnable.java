/*
 * Runs one of fourteen deferred jobs, chosen by kind, and each job reads its inputs from the four
 * generic fields. Kinds 0 to 3 forward WebViewClient callbacks to Dart over Pigeon message
 * channels. The other kinds handle an event sink error, a listener dispatch, transport event
 * scheduling, event tracking, session metadata writes, WorkManager rescheduling, push token
 * saving, Firebase app setup, session start and in-app campaign display. The constructor stores
 * the fields as given and run casts them by kind, so callers must pass the types each branch
 * expects.
 */
package webview.callbacks;

import android.content.Context;
import android.net.http.SslError;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import androidx.work.impl.WorkDatabase;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;

import common.AttributeBuilder;

import com.google.android.datatransport.runtime.backends.TransportBackend;

import core.campaign.Campaign;

import checks.Checks;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MessageCodec;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

import com.google.android.gms.internal.measurement.t1;

import app.core.ops.PushModuleProvider;
import core.utils.CoreLogMessage;

import firebaseapp.AppInstance;
import firebaseapp.AppOptions;

import firebasecore.CorePlugin;
import firebasecore.InitResult;
import firebasecore.OptionsMessage;

import inapp.CampaignMessage;
import inapp.ControllerMessages;
import inapp.InAppUtils;
import inapp.InstanceRegistry;
import inapp.SessionMessages;
import inapp.CampaignHandle;
import inapp.ViewBuilder;

import inappmessages.MapMessage;

import io.flutter.plugins.firebase.core.FlutterFirebasePlugin;

import ioutil.StreamUtils;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicMarkableReference;
import java.util.logging.Logger;

import core.TaskJob;

import jsonutils.JsonUtils;

import core.callback.ShowCallback;

import logging.LogHelper;

import M0.g_2;

import io.flutter.plugin.common.BasicMessageChannel;

import metadata.MetadataHolder;

import org.json.JSONObject;

import core.payload.InAppPayloadBase;
import core.payload.SelfHandledPayload;
import payloads.TriggerContext;

import persistence.MetadataStore;

import pigeon.ProxyRegistrar;

import playback.ListenerDispatcher;

import com.google.android.gms.common.internal.Preconditions;

import scheduler.EventScheduler;

import com.google.android.datatransport.TransportScheduleCallback;

import model.Event;
import model.SdkInstance;

import session.SessionInfo;
import session.SessionSource;

import sessionlogs.SessionLogMessage;

import P0.A_2;
import P0.F_2;

import storage.StoreProvider;

import streams.EventForwarder;

import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

import tasks.QueuedTask;

import kotlin.text.StringsKt;

import token.TokenHandler;
import token.TokenMessages;
import token.TokenRepositories;

import tokenstore.TokenRepository;

import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;

import triggers.SessionEventType;
import triggers.TriggerEvent;

import core.utils.NotificationUtils;

import androidx.work.Configuration;
import androidx.work.impl.Scheduler;
import androidx.work.impl.Schedulers;
import androidx.work.impl.model.WorkGenerationalId;

public final class TaskRunnable implements Runnable {
    public final int kind;

    /**
     * What receiver, payload, callback and state hold depends on kind. For kind 6, for example,
     * they are the EventScheduler, TransportContext, TransportScheduleCallback and EventInternal.
     */
    public final Object receiver;
    public final Object payload;
    public final Object callback;
    public final Object state;

    /**
     * Stores the fields without any checks; the casts and parameter checks happen only when run
     * executes.
     */
    public TaskRunnable(Object receiver, Object payload, Object callback, Object state, int kind) {
        this.kind = kind;
        this.receiver = receiver;
        this.payload = payload;
        this.callback = callback;
        this.state = state;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            // Kinds 0 to 3 share one shape. Each builds a four-element argument list with the
            // client instance first and the WebView second, checks the arguments, then sends the
            // list on a channel named after the callback, with replies going to a ReplyHandler.
            case 0: {
                ResultCallback resultCallback = new ResultCallback(3);
                Object[] args = new Object[4];
                WebViewClientImpl instance = ((WebViewClientImpl) this.receiver);
                WebViewClientApi api = instance.api;
                args[0] = instance;
                WebView view = (WebView) this.payload;
                args[1] = view;
                // Here callback holds the dontResend message and state the resend message, and
                // they are sent in that order.
                Message dontResend = (Message) this.callback;
                args[2] = dontResend;
                Message resend = (Message) this.state;
                args[3] = resend;
                Checks.checkParam(instance, "pigeon_instanceArg");
                Checks.checkParam(view, "viewArg");
                Checks.checkParam(dontResend, "dontResendArg");
                Checks.checkParam(resend, "resendArg");
                ProxyRegistrar registrar = api.registrar;
                MessageCodec codec = registrar.getCodec();
                new BasicMessageChannel(registrar.messenger,
                        "dev.flutter.pigeon.webview_flutter_android.WebViewClient.onFormResubmission", codec, null)
                        .send(ArraysKt.asList(args), new ReplyHandler(12, resultCallback));
                return;
            }
            case 1: {
                ResultCallback resultCallback = new ResultCallback(3);
                Object[] args = new Object[4];
                WebViewClientImpl instance = ((WebViewClientImpl) this.receiver);
                WebViewClientApi api = instance.api;
                args[0] = instance;
                WebView view = (WebView) this.payload;
                args[1] = view;
                // Here callback is the SslErrorHandler and state is the SslError; both travel to
                // Dart in the list.
                SslErrorHandler handler = (SslErrorHandler) this.callback;
                args[2] = handler;
                SslError error = (SslError) this.state;
                args[3] = error;
                Checks.checkParam(instance, "pigeon_instanceArg");
                Checks.checkParam(view, "viewArg");
                Checks.checkParam(handler, "handlerArg");
                Checks.checkParam(error, "errorArg");
                ProxyRegistrar registrar = api.registrar;
                MessageCodec codec = registrar.getCodec();
                new BasicMessageChannel(registrar.messenger,
                        "dev.flutter.pigeon.webview_flutter_android.WebViewClient.onReceivedSslError", codec, null)
                        .send(ArraysKt.asList(args), new ReplyHandler(13, resultCallback));
                return;
            }
            case 2: {
                ResultCallback resultCallback = new ResultCallback(3);
                Object[] args = new Object[4];
                WebViewClientImpl instance = ((WebViewClientImpl) this.receiver);
                WebViewClientApi api = instance.api;
                args[0] = instance;
                // Each argument is stored into args and checked within one expression.
                Checks.checkParam(args[1] = (WebView) this.payload, "webViewArg");
                Checks.checkParam(args[2] = (WebResourceRequest) this.callback, "requestArg");
                Checks.checkParam(args[3] = (WebResourceError) this.state, "errorArg");
                ProxyRegistrar registrar = api.registrar;
                MessageCodec codec = registrar.getCodec();
                new BasicMessageChannel(registrar.messenger,
                        "dev.flutter.pigeon.webview_flutter_android.WebViewClient.onReceivedRequestError", codec,
                        null).send(ArraysKt.asList(args), new ReplyHandler(8, resultCallback));
                return;
            }
            case 3: {
                ResultCallback resultCallback = new ResultCallback(3);
                Object[] args = new Object[4];
                WebViewClientImpl instance = ((WebViewClientImpl) this.receiver);
                WebViewClientApi api = instance.api;
                args[0] = instance;
                WebView view = (WebView) this.payload;
                args[1] = view;
                WebResourceRequest request = (WebResourceRequest) this.callback;
                args[2] = request;
                // For the HTTP error callback, the WebResourceResponse comes in through state.
                WebResourceResponse response = (WebResourceResponse) this.state;
                args[3] = response;
                Checks.checkParam(instance, "pigeon_instanceArg");
                Checks.checkParam(view, "webViewArg");
                Checks.checkParam(request, "requestArg");
                Checks.checkParam(response, "responseArg");
                ProxyRegistrar registrar = api.registrar;
                MessageCodec codec = registrar.getCodec();
                new BasicMessageChannel(registrar.messenger,
                        "dev.flutter.pigeon.webview_flutter_android.WebViewClient.onReceivedHttpError", codec,
                        null).send(ArraysKt.asList(args), new ReplyHandler(2, resultCallback));
                return;
            }
            case 4: {
                ((EventForwarder) this.receiver).sink.error(((String) this.payload), ((String) this.callback), this.state);
                return;
            }
            case 5: {
                // Only the dispatcher's index is read from receiver; the other three fields are
                // handed on to b unchanged.
                int index = ((ListenerDispatcher) this.receiver).index;
                g_2 loadData = (g_2) this.state;
                ((F_2) this.payload).b(index, ((A_2) this.callback), loadData);
                return;
            }
            case 6: {
                TransportContext target = ((TransportContext) this.payload);
                // The backend is looked up by the context's backend name. An unregistered name
                // gives null, and the callback then gets an IllegalArgumentException that names
                // it.
                String str = target.getBackendName();
                TransportScheduleCallback scheduleCallback = ((TransportScheduleCallback) this.callback);
                EventInternal event = ((EventInternal) this.state);
                EventScheduler scheduler = ((EventScheduler) this.receiver);
                Logger logger = EventScheduler.LOGGER;
                try {
                    TransportBackend backend = scheduler.backendRegistry.get(str);
                    if (backend == null) {
                        String errorMessage = "Transport backend '" + str + "' is not registered";
                        logger.warning(errorMessage);
                        scheduleCallback.onSchedule(new IllegalArgumentException(errorMessage));
                    } else {
                        // The backend decorates the event, a QueuedTask for it then runs inside
                        // the guard's critical section, and success is reported only after
                        // runCriticalSection returns.
                        EventInternal decorated = backend.decorate(event);
                        ((SynchronizationGuard) scheduler.guard).runCriticalSection(new QueuedTask(scheduler, target, decorated, 2));
                        scheduleCallback.onSchedule(null);
                    }
                } catch (Exception e2) {
                    logger.warning("Error scheduling event " + e2.getMessage());
                    scheduleCallback.onSchedule(e2);
                }
                return;
            }
            case 7: {
                SdkInstance kSdkInstance = ((SdkInstance) this.receiver);
                Checks.checkParam(kSdkInstance, "$sdkInstance");
                Context kContext = ((Context) this.payload);
                Checks.checkParam(kContext, "$context");
                String kEventName = (String) this.callback;
                Checks.checkParam(kEventName, "$eventName");
                AttributeBuilder kBuilder = ((AttributeBuilder) this.state);
                PushModuleProvider.getModule(kSdkInstance).trackEvent(kContext, kEventName, kBuilder);
                return;
            }
            case 8: {
                // Writes metadata under the session id in payload, in this order: user id, custom
                // keys, rollout state. Each part is written only when it is present.
                MetadataHolder holder = ((MetadataHolder) this.receiver);
                String str = ((String) ((AtomicMarkableReference) holder.userIdRef).getReference());
                String str2 = ((String) this.payload);
                MetadataStore store = ((MetadataStore) holder.store);
                // The user id is written only when the reference holds a non-null id.
                if (str != null) {
                    store.writeUserId(str2, ((String) ((AtomicMarkableReference) holder.userIdRef).getReference()));
                }
                Map map = ((Map) this.callback);
                // An empty key map skips the key write.
                if (!map.isEmpty()) {
                    store.writeKeys(str2, map, false);
                }
                List list = ((List) this.state);
                if (!list.isEmpty()) {
                    File file = store.files.getSessionFile(str2, "rollouts-state");
                    if (list.isEmpty()) {
                        MetadataStore.discard(file, "Rollout state is empty for session: " + str2);
                    } else {
                        BufferedWriter writer = null;
                        try {
                            // The list is serialized first and then written in one go through a
                            // buffered writer, using MetadataStore.CHARSET.
                            String serialized = MetadataStore.serialize(list);
                            FileOutputStream fout = new FileOutputStream(file);
                            OutputStreamWriter osw = new OutputStreamWriter(fout, MetadataStore.CHARSET);
                            writer = new BufferedWriter(osw);
                            writer.write(serialized);
                            writer.flush();
                        } catch (Exception e2) {
                            Log.w("FirebaseCrashlytics", "Error serializing rollouts state.", e2);
                            MetadataStore.deleteFile(file);
                        } finally {
                            // Closing sits in finally, so it runs after both success and failure.
                            StreamUtils.closeOrLog(writer, "Failed to close rollouts state file.");
                        }
                    }
                }
                return;
            }
            case 9: {
                List list = (List) this.receiver;
                // Cancellation runs first, so every scheduler in the list has dropped this work
                // spec id before Schedulers.schedule runs with the same list.
                Iterator it = list.iterator();
                while (it.hasNext()) {
                    ((Scheduler) it.next()).cancel(((WorkGenerationalId) this.payload).getWorkSpecId());
                }
                Configuration configuration = (Configuration) this.callback;
                Schedulers.schedule(configuration, (WorkDatabase) this.state, list);
                return;
            }
            case 10: {
                Context k_context = (Context) this.receiver;
                Checks.checkParam(k_context, "$context");
                // Saves the push token only when all of these hold: the store state is enabled,
                // push is not opted out, the SDK is enabled with a valid context, and the token is
                // not blank.
                TokenHandler handler = (TokenHandler) this.payload;
                Checks.checkParam(handler, "this$0");
                SdkInstance k_sdkInstance = handler.sdkInstance;
                String k_token = (String) this.callback;
                Checks.checkParam(k_token, "$token");
                String k_payloadFrom = (String) this.state;
                try {
                    TokenRepository repository = TokenRepositories.get(k_context, k_sdkInstance);
                    StoreProvider store = repository.store;
                    // optedOut comes from the handler's SDK instance config, while enabled comes
                    // from the repository store's state.
                    if (store.getState().enabled && !k_sdkInstance.initConfig.pushConfig.optedOut) {
                        boolean allowed = true;
                        // A disabled SDK or an invalid context logs STORAGE_OR_API_DISABLED and
                        // blocks the save.
                        if (!NotificationUtils.isSdkEnabled(store.sdkInstance) || !NotificationUtils.isSdkContextValid(store.context, store.sdkInstance)) {
                            LogHelper.log(store.sdkInstance.logger, 0, null, null, CoreLogMessage.STORAGE_OR_API_DISABLED, 7);
                            allowed = false;
                        }
                        // The enabled state is read again here, just before saving.
                        if (allowed && !StringsKt.isBlank(k_token) && store.getState().enabled) {
                            handler.saveToken(k_context, k_token, k_payloadFrom);
                        }
                    }
                } catch (Throwable e) {
                    LogHelper.log(k_sdkInstance.logger, 1, e, null, new TokenMessages(handler, 0), 4);
                }
                return;
            }
            case 11: {
                // Initializes a Firebase app from the options message and completes the outer task
                // with either the result or the exception that stopped it.
                OptionsMessage options = (OptionsMessage) this.payload;
                TaskCompletionSource task = (TaskCompletionSource) this.state;
                HashMap domains = CorePlugin.authDomains;
                CorePlugin plugin = ((CorePlugin) this.receiver);
                AppOptions appOptions;
                String authDomain;
                try {
                    String apiKey = options.apiKey;
                    // Preconditions.checkNotEmpty throws for a null or empty API key or app id,
                    // and the catch below turns that into a failed task.
                    Preconditions.checkNotEmpty(apiKey, "ApiKey must be set.");
                    String appId = options.appId;
                    Preconditions.checkNotEmpty(appId, "ApplicationId must be set.");
                    appOptions = new AppOptions(
                            appId,
                            apiKey,
                            options.databaseUrl,
                            options.trackingId,
                            options.senderId,
                            options.storageBucket,
                            options.projectId
                    );
                    // Looper.prepare throws when this thread already has a Looper; ignoring that
                    // exception lets both cases go on.
                    try {
                        Looper.prepare();
                    } catch (Exception e) {
                    }
                    authDomain = options.authDomain;
                } catch (Exception e) {
                    task.setException(e);
                    return;
                }
                try {
                    String appName = (String) this.callback;
                    // When an auth domain is set, it is recorded under the app name in the shared
                    // static map before the app is created.
                    if (authDomain != null) {
                        CorePlugin.authDomains.put(appName, authDomain);
                    }
                    // The app is initialized with the plugin's context and the given app name; a
                    // failure here also fails task through the catch below.
                    AppInstance app = AppInstance.initialize(appOptions, plugin.context, appName);
                    TaskCompletionSource source = new TaskCompletionSource();
                    // A separate TaskRunnable on the plugin's cached thread pool completes source.
                    // Tasks.await blocks this thread until that happens and throws if the job
                    // failed, and that exception then goes to task.
                    FlutterFirebasePlugin.cachedThreadPool.execute(
                            new app.tasks2.TaskRunnable(plugin, app, source, 23)
                    );
                    task.setResult((InitResult) Tasks.await(source.getTask()));
                    return;
                } catch (Exception e) {
                    task.setException(e);
                }
                return;
            }
            case 12: {
                // Starts a session. It builds a SessionInfo from the source key, the attributes,
                // the current time and the source extras, and logs it.
                SdkInstance kSdkInstance = ((SdkInstance) this.receiver);
                Checks.checkParam(kSdkInstance, "$sdkInstance");
                Context k_context = ((Context) this.payload);
                SessionSource source = ((SessionSource) this.callback);
                JSONObject attributes = ((JSONObject) this.state);

                CampaignHandle syncHandler = InstanceRegistry.getSyncManager(kSdkInstance);

                long currentTimeMillis = System.currentTimeMillis();
                SessionInfo newSession = new SessionInfo(source.key, attributes, currentTimeMillis, source.extras);
                SdkInstance sdkInstance = syncHandler.sdkInstance;
                LogHelper.log(sdkInstance.logger, 0, null, null, new SessionLogMessage(syncHandler, newSession, 1), 7);

                SessionInfo currentSession = InstanceRegistry.getStorageManager(k_context, sdkInstance).loadSession();
                // With no stored session, the new one is started through the sync handler.
                // Otherwise it only becomes the current session, and a trigger job is submitted to
                // the task handler.
                if (currentSession == null) {
                    SessionMessages message = new SessionMessages(26, syncHandler);
                    LogHelper.log(sdkInstance.logger, 0, null, null, message, 7);
                    syncHandler.startSession(k_context, newSession);
                } else {
                    // With a stored session present, newSession replaces the in-memory current
                    // session without startSession being called.
                    syncHandler.currentSession = newSession;
                    SessionMessages message = new SessionMessages(27, syncHandler);
                    LogHelper.log(sdkInstance.logger, 0, null, null, message, 7);

                    // The trigger event carries currentSession, the one loaded from storage, not
                    // newSession.
                    TriggerEvent event = new TriggerEvent(SessionEventType.NEW_SESSION_STARTED, currentSession);
                    TaskJob job = t1.D(k_context, sdkInstance, event);

                    sdkInstance.taskHandler.submit(job);
                }
                return;
            }
            default: {
                // Picks one in-app campaign from the keys of the campaign-to-event map and shows
                // it. It logs and returns early when in-app is not allowed, or when no campaign,
                // no matching event or no payload is found.
                Context k_context = ((Context) this.receiver);
                SdkInstance kSdkInstance = ((SdkInstance) this.payload);
                Checks.checkParam(kSdkInstance, "$sdkInstance");
                LinkedHashMap map = (LinkedHashMap) this.callback;

                ViewBuilder wrap = new ViewBuilder(k_context, kSdkInstance);
                try {
                    LogHelper.log(kSdkInstance.logger, 0, null, null, new MapMessage(wrap, map, 4), 7);
                    // The allowed check comes before onSdkInit, so nothing is initialized when
                    // in-app is blocked.
                    if (!InAppUtils.isInAppAllowed(k_context, kSdkInstance)) {
                        ControllerMessages message = new ControllerMessages(21, wrap);
                        LogHelper.log(kSdkInstance.logger, 0, null, null, message, 7);
                        return;
                    }
                    InAppUtils.onSdkInit(k_context, kSdkInstance);
                    // The candidates are the map's keys in insertion order, since the map is a
                    // LinkedHashMap.
                    List map_options = CollectionsKt.toList(map.keySet());
                    Campaign g_campaign =
                            wrap.selectCampaign(map_options);
                    if (g_campaign == null) {
                        ControllerMessages message = new ControllerMessages(28, wrap);
                        LogHelper.log(kSdkInstance.logger, 0, null, null, message, 7);
                        return;
                    }
                    CampaignMessage campaignMessage = new CampaignMessage(wrap, g_campaign, 4);
                    LogHelper.log(kSdkInstance.logger, 0, null, null, campaignMessage, 7);

                    // The chosen campaign's event is looked up in the same map. Its name, a fresh
                    // timestamp and its attributes as JSON make up the trigger context.
                    Event map_new = (Event) map.get(g_campaign);
                    if (map_new == null) {
                        ControllerMessages message = new ControllerMessages(26, wrap);
                        LogHelper.log(kSdkInstance.logger, 1, null, null, message, 6);
                        return;
                    }

                    TriggerContext triggerContext = new TriggerContext(
                            map_new.name,
                            NotificationUtils.currentTimestamp(),
                            JsonUtils.toJson(map_new.attributes)
                    );
                    InAppPayloadBase campaignPayload = wrap.createPayload(g_campaign, triggerContext);
                    if (campaignPayload == null) {
                        ControllerMessages message = new ControllerMessages(27, wrap);
                        LogHelper.log(kSdkInstance.logger, 1, null, null, message, 6);
                        return;
                    }
                    // Display order: a campaign with a dismiss timeout goes through the sync
                    // handler with the callback. A SELF_HANDLED template goes to
                    // handleCampaignSuccess as a SelfHandledPayload. All others go to the
                    // messaging handler without the callback.
                    boolean hasDismissTimeout = InAppUtils.hasDismissTimeout(g_campaign);
                    ShowCallback callback = ((ShowCallback) this.state);
                    if (hasDismissTimeout) {
                        ControllerMessages message = new ControllerMessages(22, wrap);
                        LogHelper.log(kSdkInstance.logger, 0, null, null, message, 7);
                        CampaignHandle syncHandler =
                                InstanceRegistry.getSyncManager(kSdkInstance);
                        syncHandler.showCampaign(k_context, g_campaign, campaignPayload, callback);
                        return;
                    }
                    boolean customHtml =
                            Checks.same(campaignPayload.templateType, "SELF_HANDLED");
                    if (customHtml) {
                        ControllerMessages message = new ControllerMessages(23, wrap);
                        LogHelper.log(kSdkInstance.logger, 0, null, null, message, 7);
                        InAppUtils.handleCampaignSuccess(kSdkInstance, (SelfHandledPayload) campaignPayload, g_campaign, callback);
                        return;
                    }
                    ControllerMessages message = new ControllerMessages(24, wrap);
                    LogHelper.log(kSdkInstance.logger, 0, null, null, message, 7);
                    wrap.handle.messagingHandler.showCampaign(k_context, g_campaign, campaignPayload);
                    return;
                } catch (Throwable error) {
                    ControllerMessages e2 = new ControllerMessages(25, wrap);
                    LogHelper.log(kSdkInstance.logger, 1, error, null, e2, 4);
                }
                return;
            }
        }
    }
}
