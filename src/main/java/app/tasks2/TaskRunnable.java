/*
 * Holds one deferred job as an int selector plus three untyped, final object slots, and when run
 * casts those slots to the types that selector expects and performs the job. The jobs include
 * push-token sync, SDK initialisation with storage migration and environment checks, compliance
 * cleanup, in-app campaign display, Flutter message-channel calls for a web view client,
 * Crashlytics non-fatal persistence, Firebase replies through TaskCompletionSource and
 * WorkManager-style completion handling. Callers choose the selector through a constructor, or get
 * 27 from the three-argument one, and hand the object to whatever executor runs it. Each case
 * casts its slots before any try it has, so a slot of the wrong type escapes run as a
 * ClassCastException.
 */
package app.tasks2;

import webview.callbacks.WebViewClientImpl;

import components.EmojiLoader;
import components.ActionHandler;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.C0_2;

import com.google.android.gms.internal.measurement.B1_2;
import com.google.android.gms.internal.measurement.t1;
import com.google.firebase.messaging.FirebaseMessaging;
import core.push.PushManager;
import core.push.PushBaseHandler;
import core.push.FcmHandler;
import core.push.PushAmpHandler;

import io.flutter.plugins.firebase.core.FlutterFirebasePluginRegistry;
import io.flutter.plugins.firebase.crashlytics.FlutterError;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ThreadPoolExecutor;

import org.json.JSONObject;

import reporting.ReportPersister;

import inapp.InAppLogMessage;
import inapp.InAppUtils;

/**
 * Runs one of several tasks, selected by {@code kind}, on the objects it was created with.
 */
public final class TaskRunnable implements Runnable {
    /** Preference keys the initialisation (kind 27) reads, for the classes that write them. */
    public static final String KEY_STORAGE_VERSION = "core_moengage_pref_state";
    /**
     * Case 27 reads the storage-version key with the app id appended, but reads and writes this
     * environment key without a suffix, in the instance's own repository preferences.
     */
    public static final String KEY_ENVIRONMENT = "core_moengage_environment";
    /**
     * Selects the switch case in run: 0 through 28 each have their own case, and any other value
     * falls to the default case, which shows an in-app campaign.
     */
    public final int kind;
    /**
     * The role of each slot depends on kind: kind 16 keeps a result callback here, and kind 25
     * keeps a method name string.
     */
    public final Object receiver;
    /**
     * Kind 21 keeps an Intent here and its Context in callback, which is the reverse of kinds 7,
     * 10 and 11, where payload is the Context.
     */
    public final Object payload;
    /**
     * The name does not hold for every kind: kind 27 keeps a Context here, and kind 22 keeps the
     * work runner.
     */
    public final Object callback;


    /**
     * @param receiver The instance on which this should be executed
     * @param callback Secondary object to be passed, in certain cases this is callback
     * @param payload  The primary object required
     */
    public TaskRunnable(int kind, Object receiver, Object callback, Object payload, boolean ignored) {
        // Takes the slots in the order kind, receiver, callback, payload, which differs from the
        // other constructor; the trailing boolean is not stored and changes nothing.
        this.kind = kind;
        this.receiver = receiver;
        this.callback = callback;
        this.payload = payload;
    }


    /**
     * @param receiver The instance on which this should be executed
     * @param payload  The primary object required
     * @param callback Secondary object to be passed, in certain cases this is callback
     */
    public TaskRunnable(Object receiver, Object payload, Object callback, int kind) {
        // Takes the slots in the order receiver, payload, callback, kind; callers that mix up this
        // order with the five-argument one swap payload and callback.
        this.kind = kind;
        this.receiver = receiver;
        this.payload = payload;
        this.callback = callback;
    }


    /**
     * Creates the sdk initialisation task.
     *
     * @param instance The sdk instance to initialise
     * @param owner    The initializer that started the task
     * @param context  The context used for initialisation
     */
    public TaskRunnable(model.SdkInstance instance, core.CoreInitializer owner, Context context) {
        // Fixes the selector at 27, so the slots must line up with the casts in case 27: instance
        // in receiver, initializer in payload, context in callback.
        this.kind = 27;
        sdkconfig.FeatureStatus codeStatus = sdkconfig.FeatureStatus.ENABLED;
        this.receiver = instance;
        this.payload = owner;
        this.callback = context;
    }

    @Override
    public void run() {
        // Only the default case and kind 12 read no fixed layout beyond their casts; every case
        // ends with break or an early return, so at most one job runs per call.
        switch (kind) {
            case 0: {
                // The completion source is completed in the finally block, so a waiter on its task
                // is released even when handle throws; the exception still leaves run.
                Intent content = (Intent) payload;
                // initial values
                com.google.android.gms.tasks.TaskCompletionSource channel = (com.google.android.gms.tasks.TaskCompletionSource) callback;
                IntentHandler receiver = (IntentHandler) this.receiver;
                try {
                    // body
                    receiver.handle(content);
                } finally {
                    // A TaskCompletionSource may be completed only once, so this task must be the
                    // sole completer of the source it was given.
                    channel.setResult(null);
                }
            }
            break;
            case 1: {
                // initalise callback
                webview.callbacks.ResultCallback callback = new webview.callbacks.ResultCallback(3);
                // fill arguments of codecs
                Object[] argFill = new Object[3];
                // The three slots go into the message in this order, and the reply arrives in the
                // ReplyHandler built with tag 6 that wraps the result callback.
                argFill[0] = receiver;
                argFill[1] = payload;
                argFill[2] = this.callback;
                // api creation
                webview.callbacks.WebViewClientApi api_class = ((WebViewClientImpl) receiver).api;
                // get the binary messenger
                pigeon.ProxyRegistrar binMes = api_class.registrar;
                // channel
                io.flutter.plugin.common.MessageCodec ch = binMes.getCodec();
                // channel creation
                io.flutter.plugin.common.BasicMessageChannel channel = new io.flutter.plugin.common.BasicMessageChannel((io.flutter.plugin.common.BinaryMessenger) binMes.messenger, "dev.flutter.pigeon.webview_flutter_android.WebViewClient.onReceivedClientCertRequest", ch, null);
                // method calling
                channel.send(java.util.Arrays.asList(argFill), new webview.callbacks.ReplyHandler(6, callback));
            }
            break;
            case 2: {
                //initalise callback
                webview.callbacks.ResultCallback result = new webview.callbacks.ResultCallback(3);
                //fill arguments of codecs
                Object[] argFill = new Object[3];
                argFill[0] = receiver;
                argFill[1] = payload;
                argFill[2] = callback;
                //api creation
                webview.callbacks.WebViewClientApi api_class = ((WebViewClientImpl) receiver).api;
                //binding messanger
                pigeon.ProxyRegistrar binMes = api_class.registrar;
                //channel
                io.flutter.plugin.common.MessageCodec ch = binMes.getCodec();
                //channel creation
                io.flutter.plugin.common.BasicMessageChannel channel = new io.flutter.plugin.common.BasicMessageChannel((io.flutter.plugin.common.BinaryMessenger) binMes.messenger, "dev.flutter.pigeon.webview_flutter_android.WebViewClient.requestLoading", ch, null);
                //method calling
                channel.send(java.util.Arrays.asList(argFill), new webview.callbacks.ReplyHandler(7, result));
            }
            break;
            case 3: {
                //to dispatch events
                trigger.evaluator.CampaignHandler provider = (trigger.evaluator.CampaignHandler) receiver;
                model.Event event = (model.Event) this.callback;
                provider.onEventPerformed(event);
            }
            break;
            case 4: {
                // The holder's value must already be a LoadTarget; the string payload becomes its
                // id before the header handling, whether or not a header is present.
                holders.Holder loader = ((loading.LoadTask) receiver).holder;
                String payload = (String) this.payload;
                loading.LoadTarget client = (loading.LoadTarget) loader.value;
                client.id = payload;
                // cache the header of the request, if any
                loading.LoadRequest args = (loading.LoadRequest) this.callback;
                loading.Header header = args.getHeader();
                loading.Loader loaderClient = client.loader;
                // With no header nothing is cached and headersChanged stays as it was, but the
                // request still proceeds below.
                if (header != null) {
                    loading.Session session = loaderClient.session;
                    int requestId = args.getRequestId();
                    loading.HeaderCache headerCache = session.headerCache;
                    // The request id is boxed to an Integer key, so the header is filed under the
                    // numeric id of this request in the session's header cache.
                    Integer key = requestId;
                    headerCache.entries.put(key, header);
                    loaderClient.headersChanged = true;
                }
                // continue request
                loaderClient.proceed();
            }
            break;
            case 5: {
                // to send control payload to a target
                dispatch.DispatchTarget target = (dispatch.DispatchTarget) receiver;
                // The target's own id and data travel with the control payload; the sender slot
                // only performs the send.
                int id = target.id;
                Object sender = payload;
                payloads.ControlPayload controlPayload = (payloads.ControlPayload) callback;
                // send the control payload
                ((senders.PayloadSender) sender).send(id, target.data, controlPayload);
            }
            break;
            case 6: {
                // initialise fields
                inapp.handler.ActionHandler actionPayload = (inapp.handler.ActionHandler) receiver;
                listeners.ActionListener listener = (listeners.ActionListener) payload;
                models.ActionData action = (models.ActionData) callback;
                // print a log message
                logging.Logger.log(((model.SdkInstance) actionPayload.sdkInstance).logger, 0, null, null, new inapp.ActionLogMessage(actionPayload, 0), 7);
                // handle the action using the listener
                listener.onAction(action);
            }
            break;
            case 7: {
                model.SdkInstance instance = (model.SdkInstance) receiver;
                Context context = (Context) payload;
                LinkedHashMap map = (LinkedHashMap) callback;
                // get the controller
                coreinstances.CoreController handler = coreinstances.CoreInstanceProvider.getController(instance);
                try {
                    // pass the map to the handler
                    handler.handler.process(context, map);
                } catch (Throwable e) {
                    // log an error if any exception occurs
                    com.google.android.material.datepicker.i_2 logger = handler.sdkInstance.logger;
                    coreinstances.CoreMessage events = new coreinstances.CoreMessage(12, handler);
                    logging.Logger.log(logger, 1, e, null, events, 4);
                }
            }
            break;
            case 8: {
                inapp.parser.ComplianceHelper handler = (inapp.parser.ComplianceHelper) receiver;
                model.SdkInstance instance = handler.sdkInstance;
                Context context = (Context) payload;
                sdk.ComplianceType reason = (sdk.ComplianceType) callback;
                // The steps run in order inside one try: if clearing the repository throws,
                // campaigns are not deleted and nothing is flushed, and the failure is logged with
                // tag 1.
                try {
                    // log a debug message
                    logging.Logger.log(instance.logger, 0, null, null, new app.core.ops.ComplianceLogMessage(handler, 0), 7);
                    // perform some cleanup tasks
                    coreinstances.CoreInstanceProvider.getRepository(context, instance).clearData();
                    // the trigger evaluator's paths go too, with their scheduled work
                    trigger.evaluator.CampaignRepository.getCampaignHandler(context, instance).deleteAllCampaigns();
                    // Only for a reason other than GDPR is the dispatcher logged and flushed; for
                    // GDPR the cleanup ends after the campaigns are deleted.
                    if (reason != sdk.ComplianceType.GDPR) {
                        datasync.DataDispatcher dispatcher = coreinstances.CoreInstanceProvider.getDispatcher(context, instance);
                        logging.Logger.log(dispatcher.sdkInstance.logger, 0, null, null, new datasync.DispatchMessage(dispatcher, 13), 7);
                        dispatcher.flush();
                    }
                } catch (Throwable th) {
                    // log an error if any exception occurs
                    com.google.android.material.datepicker.i_2 logger = instance.logger;
                    app.core.ops.ComplianceLogMessage events = new app.core.ops.ComplianceLogMessage(handler, 1);
                    logging.Logger.log(logger, 1, th, null, events, 4);
                }
            }
            break;
            case 9: {
                // to update the sdk status
                // initalise and fill fields
                inapp.parser.ComplianceHelper handler = (inapp.parser.ComplianceHelper) receiver;
                Context context = (Context) payload;
                sdk.SdkStatus sdkStatus = (sdk.SdkStatus) callback;
                // apply the new status
                handler.updateStatus(context, sdkStatus, false);
            }
            break;
            case 10: {
                coreinstances.CoreController handler = (coreinstances.CoreController) receiver;
                Context payload = (Context) this.payload;
                callbacks.ResultCallback callback = (callbacks.ResultCallback) this.callback;
                // get the instance of the push token sync lock
                tokensync.TokenSyncManager lock = coreinstances.CoreInstanceProvider.getTokenSyncManager(handler.sdkInstance);
                // get the application context
                Context context = payload.getApplicationContext();
                // synchronize the block
                synchronized (lock) {
                    try {
                        // log a message
                        logging.Logger.log(lock.sdkInstance.logger, 0, null, null, new tokensync.TokenSyncMessage(lock, 2), 7);
                        // check if the sdk and its storage are enabled
                        if (!core.utils.NotificationUtils.isSdkEnabled(context, lock.sdkInstance) || !core.utils.NotificationUtils.isStorageEnabled(context, lock.sdkInstance)) {
                            // log a message if they are not enabled
                            logging.Logger.log(lock.sdkInstance.logger, 0, null, null, new tokensync.TokenSyncMessage(lock, 3), 7);
                        } else {
                            // check if the push token sync lock is already acquired
                            if (lock.isSyncing) {
                                // log a message if the sync lock is already acquired
                                logging.Logger.log(lock.sdkInstance.logger, 0, null, null, new tokensync.TokenSyncMessage(lock, 4), 7);
                            } else {
                                // Marks the sync as running before any work, and every path that
                                // passes this point clears it again, either after the result below
                                // or in the catch block.
                                lock.setSyncing(true);
                                lock.prepare(context);
                                // The result decides both the branch taken and the value the
                                // callback receives on the main thread.
                                tokens.TokenResult tokenResult = lock.fetchToken(context);
                                // check if the push token is generated successfully
                                if (tokenResult.isSuccess) {
                                    // log a message
                                    logging.Logger.log(lock.sdkInstance.logger, 0, null, null, tokensync.TokenSyncMessage.SUCCESS, 7);
                                    // store the push token
                                    lock.saveToken(context);
                                    // get the instance to send the push token to platform
                                    FcmHandler fcmHandler = PushManager.c;
                                    if (fcmHandler != null) {
                                        // register the push token
                                        fcmHandler.registerForPushToken(context);
                                    }
                                    // register the device
                                    coreinstances.CoreController newHandler = coreinstances.CoreInstanceProvider.getController(lock.sdkInstance);
                                    device.DeviceRegistration refresh = (device.DeviceRegistration) newHandler.deviceRegistration.getValue();
                                    refresh.register(context);
                                    // sync the data
                                    datasync.DataDispatcher dispatcher = coreinstances.CoreInstanceProvider.getDispatcher(context, lock.sdkInstance);
                                    logging.Logger.log(dispatcher.sdkInstance.logger, 0, null, null, new datasync.SyncMessage(dispatcher, 2), 7);
                                    // Syncs with the dispatcher's own application context and a
                                    // null second argument.
                                    dispatcher.syncData(dispatcher.appContext, null);
                                } else {
                                    // log an error message if push token could not be syncec
                                    logging.Logger.log(lock.sdkInstance.logger, 1, null, null, tokensync.TokenSyncMessage.FAILURE, 6);
                                }
                                // release the push token sync lock
                                lock.setSyncing(false);
                                // run the callback on the main thread
                                threading.GlobalResources.mainThread.post(new tokensync.TokenResultCallback(callback, tokenResult, 0));
                            }
                        }
                    } catch (Throwable th) {
                        // log an error message if an exception
                        logging.Logger.log(lock.sdkInstance.logger, 1, th, null, new tokensync.TokenSyncMessage(lock, 5), 4);
                        // release the push token sync lock
                        lock.setSyncing(false);
                        // run the callback on the main thread
                        tokens.TokenResult errorResult = new tokens.TokenResult(core.utils.NotificationUtils.getAppId(lock.sdkInstance), false);
                        threading.GlobalResources.mainThread.post(new tokensync.TokenResultCallback(callback, errorResult, 1));
                    }
                }
            }
            break;
            case 11: {
                // to handle notification permission selection
                coreinstances.CoreController handler = (coreinstances.CoreController) receiver;
                Context payload = (Context) this.payload;
                sdkconfig.PermissionStatus callback = (sdkconfig.PermissionStatus) this.callback;
                // The shared handler's target must be the SDK instance; its logger is used on
                // every path, including the catch.
                common.SharedHandler binder = handler.handler;
                model.SdkInstance instance = (model.SdkInstance) binder.target;
                try {
                    // log a debug message
                    logging.Logger.log(instance.logger, 0, null, null, new repositorylogs.StatusMessage(binder, 16, callback), 7);
                    // check if the sdk and its storage are enabled
                    if (core.utils.NotificationUtils.isSdkEnabled(payload, instance) && core.utils.NotificationUtils.isStorageEnabled(payload, instance)) {
                        repository.CoreRepository moEngageKitStartUtils = coreinstances.CoreInstanceProvider.getRepository(payload, instance);
                        // The current version code is passed to the permission handlers and then
                        // stored as the previous app version.
                        int versionCode = globals.AppMeta.getAppInfo(payload).versionCode;
                        // handle the notification permission request based on the status
                        int ordinal = callback.ordinal();
                        // Ordinal 0 is treated as granted and ordinal 1 as denied; any other
                        // ordinal calls neither handler, yet the version code below is still
                        // stored.
                        if (ordinal != 0) {
                            if (ordinal == 1) {
                                binder.onPermissionDenied(payload, moEngageKitStartUtils, versionCode);
                            }
                        } else {
                            binder.onPermissionGranted(payload, moEngageKitStartUtils, versionCode);
                        }
                        // update the previous app version
                        ((prefs.PreferencesHolder) moEngageKitStartUtils.localRepository.preferences).store.putInt(versionCode, "appVersion");
                    } else {
                        // log a debug message if they are not enabled
                        logging.Logger.log(instance.logger, 0, null, null, new device.EnvironmentLogMessage(binder, 4), 7);
                    }
                } catch (Throwable th) {
                    // log an error if any exception occurs
                    logging.Logger.log(instance.logger, 1, th, null, new device.EnvironmentLogMessage(binder, 5), 4);
                }
            }
            break;
            case 12: //logging a non-fatal error
            {
                //initialise variables
                crashreport.CrashController controller = ((crashreport.CrashReporter) receiver).controller;
                // Captures the thread running this task, which is the thread passed to the
                // persister, not the thread where the error arose.
                Thread thread = Thread.currentThread();
                //fetching the time
                long currentTime = System.currentTimeMillis();
                //get the exception handler
                crashreport.ExceptionHandler session = controller.exceptionHandler;
                //skip while an exception is being handled
                if (session != null && session.handlingException.get()) {
                    return;
                }
                // Whole seconds by integer division: 12_345 ms becomes 12 s.
                long timeInSeconds = currentTime / 1000;
                String sessionId = controller.getCurrentSessionId();
                // Without an open session there is nowhere to file the event, so a warning is
                // logged and nothing is persisted.
                if (sessionId == null) {
                    Log.w("FirebaseCrashlytics", "Tried to write a non-fatal exception while no session was open.", null);
                    return;
                }
                FlutterError flutterError = (FlutterError) payload;
                //create crashlytics event
                crashevent.NonFatalEvent event = new crashevent.NonFatalEvent(sessionId, timeInSeconds, (Map) callback);
                //persist the event
                ReportPersister persist = controller.persister;
                //basic logger code
                String message = "Persisting non-fatal event for session ".concat(sessionId);
                // Level 2 is Log.VERBOSE, so the message is built every time but written only when
                // verbose logging is enabled for this tag.
                if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                    Log.v("FirebaseCrashlytics", message, null);
                }
                // Persists under the type "error" with the last flag false, using the FlutterError
                // from the payload.
                persist.persist(flutterError, thread, "error", event, false);
            }
            break;
            case 13: //To dispatch a key event
            {
                //Initialize variables
                platform.KeyDispatcher windowObj = (platform.KeyDispatcher) receiver;
                input.KeyData keyData = (input.KeyData) payload;
                KeyEvent event = (KeyEvent) callback;

                //Dispatch key event
                windowObj.dispatch(false, keyData.physicalKey, keyData.logicalKey, event.getEventTime());
            }
            break;
            case 14: //To end the view transition of a container
            {
                //Initialize variables
                ViewGroup container = (ViewGroup) receiver;
                androidx.fragment.app.e_2 callback = (androidx.fragment.app.e_2) this.callback;
                //Calling endViewTransition function
                container.endViewTransition((View) payload);
                //Animation to be completed
                callback.c.a_3.c(callback);
            }
            break;
            case 15: //To read the enter transition callback of a fragment
            {
                //Initialize Variables
                androidx.fragment.app.m_2 mtrans = (androidx.fragment.app.m_2) this.callback;
                androidx.fragment.app.F_2 inFrag = ((C0_2) receiver).c;
                androidx.fragment.app.F_2 outFrag = ((C0_2) payload).c;

                //Handling Fragment methods
                if (mtrans.o) {
                    outFrag.getEnterTransitionCallback();
                } else {
                    inFrag.getEnterTransitionCallback();
                }
            }
            break;
            case 16: // to answer a user info request
            {
                //Initialise Variables
                callbacks.ResultCallback callback = (callbacks.ResultCallback) receiver;
                Context payload = (Context) this.payload;
                kotlinx.serialization.json.JsonObject callback1 = (kotlinx.serialization.json.JsonObject) this.callback;

                try {
                    logging.Logger.log(requestlogging.RequestLogger.get(), 0, null, null, new requestlogs.RequestMessage(callback1, 1), 7);
                    // Decodes the request JSON into a UserInfoRequest; a JSON shape that does not
                    // match throws, which the catch logs.
                    requests.UserInfoRequest reqPayload = (requests.UserInfoRequest) B1_2.x(requests.UserInfoRequest.Companion.serializer(), callback1);
                    model.SdkInstance instance = app.core.ops.SdkInstanceRegistry.getInstance(reqPayload.instanceMeta.appId);
                    Map cdpUserInfo = null;
                    // An app id with no registered instance gives a null result rather than an
                    // error.
                    if (instance != null) {
                        cdpUserInfo = coreinstances.CoreInstanceProvider.getRepository(payload, instance).localRepository.getUserInfo();
                    }
                    //Setting Json string to callback
                    callback.delegate.onResult(cdpUserInfo != null ? new JSONObject(cdpUserInfo).toString() : null);
                } catch (Throwable th) {
                    logging.Logger.log(requestlogging.RequestLogger.get(), 1, th, null, requestlogs.RequestMessages.FAILED, 4);
                }
            }
            break;
            case 17: //to load the emoji font
            {
                //Initialising Variables
                EmojiLoader compatObj = (EmojiLoader) receiver;
                androidx.emoji2.text.EmojiCompat.MetadataRepoLoaderCallback awaitObj = (androidx.emoji2.text.EmojiCompat.MetadataRepoLoaderCallback) payload;
                ThreadPoolExecutor pool = (ThreadPoolExecutor) callback;

                try {
                    // A null config means no font provider, which is turned into an exception so
                    // that the single catch block reports the failure.
                    fonts.FontConfig config = workutils.WorkHelpers.createFontConfig(compatObj.context);
                    if (config != null) {
                        //Set the executor of the loader
                        androidx.emoji2.text.EmojiCompat.MetadataRepoLoader defConfig = (androidx.emoji2.text.EmojiCompat.MetadataRepoLoader) config.loader;
                        // The loader must be a ProviderFontLoader; otherwise the cast throws
                        // inside the try and the failure path runs.
                        fontloading.ProviderFontLoader mConfig = (fontloading.ProviderFontLoader) defConfig;
                        // The executor is set under the loader's own lock and before load is
                        // called, so loading uses the given pool.
                        synchronized (mConfig.lock) {
                            mConfig.executor = pool;
                        }
                        androidx.emoji2.text.EmojiCompat.MetadataRepoLoader newConfig = (androidx.emoji2.text.EmojiCompat.MetadataRepoLoader) config.loader;
                        // The listener keeps the waiting callback and the pool, so completion is
                        // reported to the callback.
                        fontloading.LoadListener result = new fontloading.LoadListener(awaitObj, pool);
                        newConfig.load(result);
                    } else {
                        throw new RuntimeException("EmojiCompat font provider not available on this device.");
                    }
                } catch (Throwable th) {
                    // On failure the callback is told first, then the pool is shut down, since no
                    // load will use it.
                    awaitObj.onFailed(th);
                    pool.shutdown();
                }
            }
            break;
            case 18: //to run the startup tasks
            {
                lifecycle.StartupTaskRunner evalTasks = (lifecycle.StartupTaskRunner) receiver;
                Context context = (Context) payload;
                lifecycle.StartupTask callback = (lifecycle.StartupTask) this.callback;
                //Run the tasks with the flag
                evalTasks.runTasks(context, callback, t1.d);
            }
            break;
            case 19: //to start the task runner
            {
                //initialising variables
                model.SdkInstance sdkInstance = (model.SdkInstance) receiver;
                Context payload = (Context) this.payload;
                lifecycle.StartupTask callback = (lifecycle.StartupTask) this.callback;

                // The task runner is looked up per SDK instance, so each instance starts its own
                // runner with the given task.
                coreinstances.CoreInstanceProvider.getTaskRunner(sdkInstance).start(payload, callback);
            }
            break;
            case 20: //to log the campaign attribution
            {
                //Initialising Variables
                model.SdkInstance instance = (model.SdkInstance) receiver;
                Context payload = (Context) this.payload;
                Bundle bundle = (Bundle) callback;

                //Logging Campaign
                push.helper.PushHandler.controllerFor(instance).onMessageReceived(payload, bundle);
            }
            break;
            case 21: // to log the delivered campaign
            {
                //Initialising Variables
                model.SdkInstance instance = (model.SdkInstance) receiver;
                Context context = (Context) callback;
                Intent intent = (Intent) payload;
                // Created before the try so that the catch block can name it in its error message.
                tasks.DeliveryLogger logger = new tasks.DeliveryLogger(instance, 0);
                try {
                    // When the push repository is disabled, only a debug line is written and the
                    // intent is left unchanged.
                    if (!push.helper.PushHandler.repositoryFor(context, instance).localRepository.isEnabled()) {
                        logging.Logger.log(instance.logger, 0, null, null, new tasks.DeliveryMessage(29, logger), 7);
                        return;
                    } else {
                        // Intent.getExtras returns a copy, so the delivery is logged from the
                        // extras as they were before the removals below.
                        Bundle bundle = intent.getExtras();
                        if (bundle != null) {
                            logger.logDelivered(context, bundle);
                            // The five keys are removed from the intent itself, so later readers
                            // of this intent no longer see them.
                            intent.removeExtra("moe_template_meta");
                            intent.removeExtra("shownOffline");
                            intent.removeExtra("moe_push_source");
                            intent.removeExtra("from_appOpen");
                            intent.removeExtra("moe_cid_attr");
                        }
                    }
                } catch (Throwable th) {
                    tasks.DeliveryErrorMessage print = new tasks.DeliveryErrorMessage(logger, 0);
                    logging.Logger.log(instance.logger, 1, th, null, print, 4);
                }
            }
            break;
            case 22: //To notify the listeners once a work run has finished
            {
                scheduling.WorkProcessor sch = (scheduling.WorkProcessor) receiver;
                com.google.common.util.concurrent.ListenableFuture future = (androidx.work.impl.utils.futures.SettableFuture) payload;
                scheduling.WorkRunner task = (scheduling.WorkRunner) callback;
                // reschedule unless the run reports otherwise
                boolean needsReschedule = true;
                try {
                    // Needed to catch exceptions in future.get().
                    needsReschedule = (Boolean) future.get();
                } catch (InterruptedException | ExecutionException exception) {
                }
                // The lock covers both the runner removal and the listener calls, so listeners see
                // the same runner state the removal produced.
                synchronized (sch.lock) {
                    androidx.work.impl.model.WorkGenerationalId workSpecId = androidx.work.impl.model.WorkSpecKt.generationalId(task.workSpec);
                    String workSpecIdValue = workSpecId.getWorkSpecId();
                    // Removes the entry only when it is still this same runner; a newer runner
                    // registered under the same id is left in place.
                    if (sch.getRunner(workSpecIdValue) == task) {
                        sch.removeRunner(workSpecIdValue);
                    }
                    androidx.work.Logger.get().debug(scheduling.WorkProcessor.TAG, scheduling.WorkProcessor.class.getSimpleName() + " " + workSpecIdValue + " executed; reschedule = " + needsReschedule);
                    // Every listener receives the generational id and the same reschedule
                    // decision.
                    for (androidx.work.impl.ExecutionListener listener : (ArrayList<androidx.work.impl.ExecutionListener>) sch.listeners) {
                        listener.onExecuted(workSpecId, needsReschedule);
                    }
                }
            }
            break;
            case 23: // to collect the details of a Firebase app
            {
                //initialise variables
                firebaseapp.AppInstance app = (firebaseapp.AppInstance) payload;
                com.google.android.gms.tasks.TaskCompletionSource result = (com.google.android.gms.tasks.TaskCompletionSource) callback;
                try {
                    // Checked before each read of the app, so a deleted app fails into the catch
                    // and completes the task with an exception.
                    app.ensureActive();
                    String name = app.name;
                    app.ensureActive();
                    firebasecore.OptionsMessage options = firebasecore.CorePlugin.toOptionsMessage(app.options);
                    Boolean dataCollectionEnabled = app.isDataCollectionEnabled();
                    // Tasks.await blocks until the constants arrive and throws when called on the
                    // main thread, so this case must run on a background thread.
                    Map pluginConstants = (Map) com.google.android.gms.tasks.Tasks.await(FlutterFirebasePluginRegistry.getPluginConstantsForFirebaseApp(app));
                    firebasecore.InitResult message = new firebasecore.InitResult();
                    // Name and pluginConstants are required; a null in either completes the task
                    // with an IllegalStateException instead of a partial message.
                    if (name == null) {
                        throw new IllegalStateException("Nonnull field \"name\" is null.");
                    }
                    message.name = name;
                    message.options = options;
                    message.isAutomaticDataCollectionEnabled = dataCollectionEnabled;
                    if (pluginConstants == null) {
                        throw new IllegalStateException("Nonnull field \"pluginConstants\" is null.");
                    }
                    message.pluginConstants = pluginConstants;
                    // Send results to Flutter
                    result.setResult(message);
                } catch (Exception ex) {
                    result.setException(ex);
                }
            }
            break;
            case 24:     // to collect the Crashlytics plugin constants of a Firebase app
            {
                //initialise variables and callback object
                com.google.android.gms.tasks.TaskCompletionSource result = (com.google.android.gms.tasks.TaskCompletionSource) callback;
                firebaseapp.AppInstance payload = (firebaseapp.AppInstance) this.payload;
                crashlyticsplugin.CollectionPlugin callReceiver = (crashlyticsplugin.CollectionPlugin) receiver;
                try {
                    Map pluginConstants = new java.util.HashMap();
                    payload.ensureActive();
                    // Only the app named "[DEFAULT]" reports isCrashlyticsCollectionEnabled, read
                    // from the default app; any other app gets an empty map.
                    if (payload.name.equals("[DEFAULT]")) {
                        pluginConstants.put("isCrashlyticsCollectionEnabled", crashlyticsplugin.CollectionPlugin.isCollectionEnabled(callReceiver, firebaseapp.AppInstance.getDefault()));
                    }
                    // Send results to Flutter
                    result.setResult(pluginConstants);
                } catch (Exception ex) {
                    result.setException(ex);
                }
            }
            break;
            case 25: //To report an error message
            {
                String methodName = (String) receiver;
                String message = (String) payload;
                errorreporting.ErrorReporting obj = (errorreporting.ErrorReporting) callback;
                try {
                    ErrorRecorder crashlytics = errorreporting.ErrorReporting.recorder;
                    // With no recorder set nothing is recorded and nothing is logged.
                    if (crashlytics != null) {
                        crashlytics.record(methodName, message, null);
                    }

                } catch (Throwable th) {
                    com.google.android.material.datepicker.i_2 logger = logging.Logger.companion;
                    errorreporting.ReportMessage fn = new errorreporting.ReportMessage(obj, 11);
                    runtime.FallbackLogger.log(1, th, null, fn, 4);
                }
            }
            break;
            case 26: // to set auto init for Firebase Messaging
            {
                // initialise variables

                Map arguments = (Map) payload;
                com.google.android.gms.tasks.TaskCompletionSource result = (com.google.android.gms.tasks.TaskCompletionSource) callback;
                // update auto init with the value of the enabled key in the arguments map
                try {
                    FirebaseMessaging pushMobi = FirebaseMessaging.c();
                    Object objEnabled = arguments.get("enabled");
                    // A missing "enabled" entry throws NullPointerException and a non-Boolean
                    // throws ClassCastException; both complete the task exceptionally.
                    Objects.requireNonNull(objEnabled);
                    pushMobi.i((Boolean) objEnabled);
                    Map condition = new java.util.HashMap();
                    // The reply map carries the value read back through the instance after the
                    // update, not the argument that was passed in.
                    condition.put("isAutoInitEnabled", pushMobi.e.c());
                    result.setResult(condition);
                } catch (Exception e) {
                    result.setException(e);
                }
            }
            break;
            case 27: // call startup
            {
                //initialise variables
                environments.SdkEnvironment savedEnvironment = null;
                model.SdkInstance instance = (model.SdkInstance) receiver;
                core.CoreInitializer handler = (core.CoreInitializer) payload;
                Context context = (Context) callback;
                sdkconfig.FeatureStatus initialiseFrom = sdkconfig.FeatureStatus.ENABLED;
                //initialising sdk
                logging.Logger.log(instance.logger, 3, null, null, new initialisation.InitLogMessage(handler, 0), 6);
                //check if the configuration module is giving any exception
                IllegalStateException keyObj = new IllegalStateException("Encryption Key can't be empty when the API Encryption is enabled");
                initialisation.InitConfig epiObj = instance.initConfig;
                // Each pair joins an error with a numbered check, 1 to 6, on the same init config;
                // these run outside any try, so anything validate throws ends the task before
                // migration starts.
                tasks.ConfigCheck checkEx = new tasks.ConfigCheck(epiObj, 1);
                checks.ConfigChecks.validate(keyObj, checkEx);
                errors.MissingModuleError otherObj = new errors.MissingModuleError("API Encryption enabled but Security Module Missing");
                tasks.ConfigCheck checkExc = new tasks.ConfigCheck(epiObj, 2);
                checks.ConfigChecks.validate(otherObj, checkExc);
                errors.MissingModuleError jObj = new errors.MissingModuleError("JWT Authorization enabled but Security Module Missing");
                tasks.ConfigCheck jwtExc = new tasks.ConfigCheck(epiObj, 3);
                checks.ConfigChecks.validate(jObj, jwtExc);
                errors.MissingModuleError securityObj = new errors.MissingModuleError("Storage Encryption enabled but Security Module Missing");
                tasks.ConfigCheck secuCheckExc = new tasks.ConfigCheck(epiObj, 4);
                checks.ConfigChecks.validate(securityObj, secuCheckExc);
                errors.MissingModuleError mParticleObj = new errors.MissingModuleError("mParticle Partner Integration enabled but mParticle Kit Module Missing");
                tasks.ConfigCheck mpartCheckExc = new tasks.ConfigCheck(epiObj, 5);
                checks.ConfigChecks.validate(mParticleObj, mpartCheckExc);
                errors.MissingModuleError segmentObj = new errors.MissingModuleError("Segment Partner Integration enabled but Segment Module Missing");
                tasks.ConfigCheck segmentCheckExc = new tasks.ConfigCheck(epiObj, 6);
                checks.ConfigChecks.validate(segmentObj, segmentCheckExc);

                //migrate the storage to the configured encryption state
                Context applicationContext = context.getApplicationContext();
                app.messaging.AppMessagingHandler migrationHelper = new app.messaging.AppMessagingHandler(12, applicationContext, instance, false);
                try {
                    logging.Logger.log(instance.logger, 0, null, null, new storage.MigrationMessage(8, migrationHelper), 7);
                    String appId = instance.instanceMeta.appId;
                    // The preference store is initialised before any preferences are read from it.
                    storage.PreferenceStore.ensureInitialised();
                    // The stored int is an ordinal into StorageEncryptionState; with nothing
                    // stored, the default 1 selects the second constant.
                    encryption.StorageEncryptionState savedState = encryption.StorageEncryptionState.values()[storage.PreferenceStore.getPreferences(applicationContext)
                            .getInt("is_storage_encryption_enabled".concat(appId), 1)];
                    String savedVersionName = storage.PreferenceStore.getPreferences(applicationContext).getString("core_moengage_pref_state".concat(appId), null);
                    encryption.StorageEncryptionVersion savedVersion;
                    // A stored version name must match an enum constant, or valueOf throws and the
                    // catch skips the migration and the state save.
                    if (savedVersionName != null) {
                        savedVersion = encryption.StorageEncryptionVersion.valueOf(savedVersionName);
                    } else {
                        savedVersion = null;
                    }
                    encryption.StorageEncryptionState encrypted = encryption.StorageEncryptionState.ENCRYPTED;
                    boolean wasEncrypted = savedState == encrypted;
                    // With no stored version, one is inferred: storage saved as ENCRYPTED counts
                    // as ENCRYPTED_V1, and anything else as NON_ENCRYPTED.
                    if (savedVersion == null) {
                        if (wasEncrypted) {
                            savedVersion = encryption.StorageEncryptionVersion.ENCRYPTED_V1;
                        } else {
                            savedVersion = encryption.StorageEncryptionVersion.NON_ENCRYPTED;
                        }
                    }
                    boolean encryptionEnabled = instance.initConfig.storageSecurityConfig.storageEncryption.isEnabled;
                    logging.Logger.log(instance.logger, 0, null, null, new migrationlogs.MigrationStateMessage(migrationHelper, savedState, savedVersion, encryptionEnabled), 7);
                    // Three cases act: encryption now off over encrypted storage clears it;
                    // encryption now on over plain storage deletes interaction data; encryption on
                    // over encrypted storage that is not yet V2 migrates. For example, saved
                    // ENCRYPTED with no version name and encryption enabled gives ENCRYPTED_V1 and
                    // takes the migration branch.
                    if (!encryptionEnabled && savedState == encrypted) {
                        logging.Logger.log(instance.logger, 0, null, null, new storage.MigrationMessage(9, migrationHelper), 7);
                        migrationHelper.clearEncryptedStorage(applicationContext, instance, savedVersion);
                    } else if (encryptionEnabled && savedState == encryption.StorageEncryptionState.NON_ENCRYPTED) {
                        logging.Logger.log(instance.logger, 0, null, null, new storage.MigrationMessage(10, migrationHelper), 7);
                        migrationHelper.deleteInteractionData(applicationContext, instance);
                    } else if (encryptionEnabled && savedState == encrypted && savedVersion != encryption.StorageEncryptionVersion.ENCRYPTED_V2) {
                        logging.Logger.log(instance.logger, 0, null, null, new storage.MigrationMessage(11, migrationHelper), 7);
                        new migration.StorageMigrator(applicationContext, instance, 1).migrate(savedVersion);
                    }
                    // Saves the configured state, paired with ENCRYPTED_V2 when encryption is
                    // supported and NON_ENCRYPTED otherwise, so the next start compares against
                    // this run's result.
                    migrationHelper.saveEncryptionState(!instance.initConfig.storageSecurityConfig.storageEncryption.isEnabled ? encryption.StorageEncryptionState.NON_ENCRYPTED : encrypted,
                            checks.ConfigChecks.isEncryptionSupported(instance) ? encryption.StorageEncryptionVersion.ENCRYPTED_V2 : encryption.StorageEncryptionVersion.NON_ENCRYPTED);
                    logging.Logger.log(instance.logger, 0, null, null, new storage.MigrationMessage(12, migrationHelper), 7);
                } catch (Throwable th) {
                    logging.Logger.log(instance.logger, 1, th, null, new storage.MigrationMessage(13, migrationHelper), 4);
                }
                // Runs outside the migration try, so it happens even when migration failed.
                logging.FeatureLoader.load(features.FeatureType.SDK_DEBUGGER, context, instance);

                //clear the data when the environment has changed
                runtime.EnvironmentHandler environmentHandler = new runtime.EnvironmentHandler();
                initialisation.InitConfig initConfig = instance.initConfig;
                // The labelled block lets the environment-change path skip the "unchanged" log
                // line after it has reset the modules.
                environmentCheck: {
                    try {
                        logging.Logger.log(instance.logger, 0, null, null, new lifecycle.EnvironmentCheckMessage(environmentHandler, instance), 7);
                        repository.CoreRepository environmentRepository = coreinstances.CoreInstanceProvider.getRepository(context, instance);
                        String storedEnvironment = ((prefs.PreferencesHolder) environmentRepository.localRepository.preferences).store.getString("core_moengage_environment", null);
                        if (storedEnvironment != null) {
                            // An unknown stored name throws here, before the configured
                            // environment is saved, and the catch logs tag 20.
                            savedEnvironment = environments.SdkEnvironment.valueOf(storedEnvironment);
                        }
                        logging.Logger.log(instance.logger, 0, null, null, new tasks.EnvironmentMessage(environmentHandler, 10, savedEnvironment), 7);
                        environments.SdkEnvironment configuredEnvironment = initConfig.environmentConfig.environment;
                        ((prefs.PreferencesHolder) environmentRepository.localRepository.preferences).store.putString("core_moengage_environment", configuredEnvironment.name());
                        if (savedEnvironment == null) {
                            logging.Logger.log(instance.logger, 0, null, null, new device.EnvironmentLogMessage(16, environmentHandler), 7);
                        } else {
                            environments.SdkEnvironment currentEnvironment = initConfig.environmentConfig.environment;
                            boolean debuggable = core.utils.NotificationUtils.isDebuggable(context);
                            // A change resets the modules except for four pairs: DEFAULT to LIVE
                            // or LIVE to DEFAULT in a non-debuggable app, and DEFAULT to TEST or
                            // TEST to DEFAULT in a debuggable app. For example, LIVE to TEST
                            // passes all four clauses and resets, while DEFAULT to LIVE in a
                            // release build does not.
                            if (savedEnvironment != currentEnvironment) {
                                environments.SdkEnvironment defaultEnvironment = environments.SdkEnvironment.DEFAULT;
                                if ((savedEnvironment != defaultEnvironment || currentEnvironment != environments.SdkEnvironment.LIVE || debuggable)
                                        && (savedEnvironment != environments.SdkEnvironment.LIVE || currentEnvironment != defaultEnvironment || debuggable)
                                        && (savedEnvironment != defaultEnvironment || currentEnvironment != environments.SdkEnvironment.TEST || !debuggable)
                                        && (savedEnvironment != environments.SdkEnvironment.TEST || currentEnvironment != defaultEnvironment || !debuggable)) {
                                    logging.Logger.log(instance.logger, 0, null, null, new device.EnvironmentLogMessage(18, environmentHandler), 7);
                                    // In-app, push, the module behind PelroTroModule and the
                                    // handler's own data are reset in that order before the block
                                    // is left.
                                    inappmodule.InAppModule.onEnvironmentChanged(context, instance);
                                    PushManager.a(context, instance);
                                    pelrotro.PelroTroModule.onEnvironmentChanged(context, instance);
                                    environmentHandler.onEnvironmentChanged(context, instance);
                                    logging.Logger.log(instance.logger, 0, null, null, new device.EnvironmentLogMessage(19, environmentHandler), 7);
                                    break environmentCheck;
                                }
                            }
                            // Reached when the environment is unchanged or the change is one of
                            // the four exempt pairs.
                            logging.Logger.log(instance.logger, 0, null, null, new device.EnvironmentLogMessage(17, environmentHandler), 7);
                        }
                    } catch (Throwable th) {
                        device.EnvironmentLogMessage errorMessage = new device.EnvironmentLogMessage(20, environmentHandler);
                        logging.Logger.log(instance.logger, 1, th, null, errorMessage, 4);
                    }
                }

                //store the decoded network data encryption key
                logconfig.DataEncryptionConfig encryptionConfig = instance.initConfig.networkConfig.dataEncryptionConfig;
                if (encryptionConfig.isEnabled) {
                    String encodedKey;
                    // The test key is used for a test-environment instance and the live key
                    // otherwise.
                    if (instance.instanceMeta.isTestEnvironment) {
                        encodedKey = encryptionConfig.testKey;
                    } else {
                        encodedKey = encryptionConfig.liveKey;
                    }
                    repository.CoreRepository keyRepository = coreinstances.CoreInstanceProvider.getRepository(context, instance);
                    repository.LocalRepository localRepository = keyRepository.localRepository;
                    model.SdkInstance repositoryInstance = (model.SdkInstance) localRepository.sdkInstance;
                    try {
                        Charset charset = kotlin.text.Charsets.UTF_8;
                        byte[] bytes = encodedKey.getBytes(charset);
                        // The key is Base64 with flag 0, Base64.DEFAULT, read as UTF-8 bytes and
                        // decoded back to a UTF-8 string before it is stored.
                        byte[] decoded = Base64.decode(bytes, 0);
                        String key = new String(decoded, charset);
                        ((prefs.PreferencesHolder) localRepository.preferences).store.putString("network_data_encryption_key", key);
                        logconfig.NetworkConfig networkConfig = repositoryInstance.initConfig.networkConfig;
                        // After a successful save the repository instance's network config gets a
                        // new enabled encryption config; a decoding failure, including a null key,
                        // only logs tag 7.
                        logconfig.DataEncryptionConfig enabledConfig = new logconfig.DataEncryptionConfig(true);
                        networkConfig.dataEncryptionConfig = enabledConfig;
                    } catch (Throwable th) {
                        logging.Logger.log(repositoryInstance.logger, 1, th, null, new repositorylogs.RepositoryMessage(localRepository, 7), 4);
                    }
                }
                inapp.parser.ComplianceHelper complianceHandler = new inapp.parser.ComplianceHelper(instance);
                logging.Logger.log(instance.logger, 0, null, null, new coreinstances.CoreMessage(complianceHandler), 7);
                // The compliance status is loaded before the instance is marked initialised; the
                // flag is set again near the end of this case.
                complianceHandler.loadStatus(context, false);
                coreinstances.CoreInstanceProvider.getCoreCache(instance).initState.isInitialised = true;

                //load the remote config and apply the debugger log config
                try {
                    logging.Logger.log(instance.logger, 0, null, null, new initialisation.InitLogMessage(handler, 4), 7);
                    remoteconfig.RemoteConfig remoteConfig = new app.parser.PayloadParser(23).loadRemoteConfig(context, instance);
                    features.DebuggerLogConfig debuggerLogConfig = coreinstances.CoreInstanceProvider.getRepository(context, instance).localRepository.getDebuggerLogConfig();
                    long currentTimeMillis = System.currentTimeMillis();
                    // A debugger log config that is enabled and not yet expired overrides the
                    // remote log level: with expiry 5_000 ms and a current time of 4_000 ms the
                    // override applies.
                    if (debuggerLogConfig.isEnabled && debuggerLogConfig.expiryTime > currentTimeMillis) {
                        logging.Logger.log(instance.logger, 0, null, null, new initialisation.InitLogMessage(handler, 5), 7);
                        int logLevel = debuggerLogConfig.logLevel;
                        remoteConfig = remoteconfig.RemoteConfig.withLogConfig(remoteConfig, new remotelog.RemoteLogConfig(logLevel, true));
                    } else {
                        logging.Logger.log(instance.logger, 0, null, null, new initialisation.InitLogMessage(handler, 6), 7);
                        repository.CoreRepository logRepository = coreinstances.CoreInstanceProvider.getRepository(context, instance);
                        remotelog.RemoteLogConfig logConfig = remoteConfig.logConfig;
                        int logLevel = logConfig.level;
                        boolean logEnabled = logConfig.isEnabled;
                        // Otherwise the remote log settings are saved as the debugger config with
                        // expiry -1, so they never count as an active override on a later start.
                        logRepository.saveDebuggerLogConfig(new features.DebuggerLogConfig(logLevel, -1L, logEnabled));
                    }
                    // The merged config is stored on the instance before the uid sync and the
                    // tracking step, which read it.
                    instance.remoteConfig = remoteConfig;
                    app.parser.PayloadParser.syncUidIdentity(context, instance);
                    if (remoteConfig.logConfig.isEnabled) {
                        logging.FeatureLoader.load(features.FeatureType.REMOTE_CONFIG, context, instance);
                    }
                    // A repository log flag turns on the instance's log config at level 5,
                    // whatever the remote config says.
                    if (coreinstances.CoreInstanceProvider.getRepository(context, instance).localRepository.isLogEnabled()) {
                        initialisation.InitConfig logInitConfig = instance.initConfig;
                        logconfig.LogConfig enabledLogConfig = new logconfig.LogConfig(5, true);
                        logInitConfig.logConfig = enabledLogConfig;
                    }
                } catch (Throwable th) {
                    logging.Logger.log(instance.logger, 1, th, null, new initialisation.InitLogMessage(handler, 7), 4);
                }
                try {
                    globals.AppMeta.appState = core.utils.NotificationUtils.getAppState(context);
                    logging.Logger.log(instance.logger, 0, null, null, new initialisation.InitLogMessage(handler, 14), 7);
                } catch (Throwable th) {
                    logging.Logger.log(instance.logger, 1, th, null, new initialisation.InitLogMessage(handler, 15), 4);
                }
                sdkconfig.IntegrationPartner partner = instance.initConfig.integrationPartner;
                // Tracking config is applied unless the integration partner is one of the two
                // named constants; a null partner counts as no partner.
                if (partner == null || partner != sdkconfig.IntegrationPartner.SEGMENT && partner != sdkconfig.IntegrationPartner.M_PARTICLE) {
                    try {
                        logging.Logger.log(instance.logger, 0, null, null, new initialisation.InitLogMessage(handler, 12), 7);
                        coreinstances.CoreInstanceProvider.getController(instance).applyTrackingConfig(context, instance.remoteConfig.trackingConfig);
                    } catch (Throwable th) {
                        logging.Logger.log(instance.logger, 1, th, null, new initialisation.InitLogMessage(handler, 13), 4);
                    }
                }

                // the instance's activity callbacks and process observer (skipped for the same two partners)
                new app.dispatch.TaskRunner(instance, 13, new actions.ActionPayload((android.app.Application) context.getApplicationContext())).run();

                //register the activity observer of the in-app module
                if (inappmodule.InAppModule.handler != null) {
                    inapp.CampaignHandle session = inapp.InstanceRegistry.getSyncManager(instance);
                    // Under the sync manager's lock the activity observer is created only once per
                    // instance, even when initialisation runs again.
                    synchronized (session) {
                        logging.Logger.log(session.sdkInstance.logger, 0, null, null, new InAppLogMessage(13, session), 7);
                        if (session.activityObserver == null) {
                            model.SdkInstance sessionInstance = session.sdkInstance;
                            activitytracking.ActivityObserver observer = session.activityObserver = new activitytracking.ActivityObserver(context, sessionInstance);
                            observerlist.ObserverList observerList = observerregistry.ObserverRegistry.getObservers(session.sdkInstance);
                            try {
                                // A failure to add the observer is logged with tag 5, and the
                                // already-resumed check still runs.
                                observerList.listeners.add(observer);
                            } catch (Throwable th) {
                                logging.Logger.log(observerList.sdkInstance.logger, 1, th, null, new observerlogs.ObserverMessage(5, observerList), 4);
                            }
                            // an activity already on the screen before the observer came
                            Activity resumed = core.lifecycle.ActivityLifecycleObserver.resumedActivity.get();
                            if (resumed != null) {
                                // Posted to the main thread so the observer sees the resumed
                                // activity on the thread where activity callbacks arrive.
                                threading.GlobalResources.mainThread.post(() -> observer.onActivityResumed(resumed));
                            }
                        }
                    }
                    inapp.InAppModule.initialise(context, instance);
                }
                // Push, and the handler of PelroTroModule, are initialised only when their static
                // handlers are set.
                PushBaseHandler pushBaseHandler = PushManager.b;
                if (pushBaseHandler != null) {
                    pushBaseHandler.initialise(context, instance);
                }
                PushAmpHandler pelroTroHandler = pelrotro.PelroTroModule.handler;
                if (pelroTroHandler != null) {
                    pelroTroHandler.initialise(context, instance);
                }
                try {
                    logging.Logger.log(instance.logger, 0, null, null, new initialisation.InitLogMessage(handler, 8), 7);
                    coreinstances.CoreInstanceProvider.getCoreCache(instance).initState.isInitialised = true;
                    // Marked initialised before the startup handler starts, and the init callback
                    // is posted to run later on the main thread.
                    coreinstances.CoreInstanceProvider.getStartupHandler(context, instance).start();
                    threading.GlobalResources.mainThread.post(new datasync.InitCallback(instance, 14, handler));
                } catch (Throwable th) {
                    logging.Logger.log(instance.logger, 1, th, null, new initialisation.InitLogMessage(handler, 11), 4);
                }
            }
            break;
            case 28: //notify listener task
            {
                //initialising variables
                coreutils.EventListener listener = (coreutils.EventListener) receiver;
                models.EventData event = (models.EventData) payload;
                ActionHandler obj = (ActionHandler) callback;

                //notify the listener
                try {
                    // A listener exception is caught and logged with tag 3 through the
                    // ActionHandler's instance logger, so it does not leave run.
                    listener.onEvent(event);
                } catch (Throwable th) {
                    com.google.android.material.datepicker.i_2 logger = ((model.SdkInstance) obj.sdkInstance).logger;
                    inapp.InAppMessage logEvent = new inapp.InAppMessage(obj, 3);
                    logging.Logger.log(logger, 1, th, null, logEvent, 4);
                }
            }
            break;
            default: {
                // shows an in-app campaign on the given activity
                Activity activity = (Activity) receiver;
                model.SdkInstance instance = (model.SdkInstance) payload;
                inappmeta.InAppMeta triggerPointMeta = (inappmeta.InAppMeta) callback;

                // lazily create the shared launcher
                inapp.InAppLauncher inAppController = inapp.InAppLauncher.instance;
                // The shared launcher is created lazily; the second read under the class lock
                // keeps two threads from each creating one.
                if (inAppController == null) {
                    synchronized (inapp.InAppLauncher.class) {
                        inAppController = inapp.InAppLauncher.instance;
                        if (inAppController == null) {
                            inAppController = new inapp.InAppLauncher(0);
                        }
                        inapp.InAppLauncher.instance = inAppController;
                    }
                }

                inapp.LaunchMessage task = new inapp.LaunchMessage(inAppController, 4);
                logging.Logger.log(instance.logger, 0, null, null, task, 7);
                try {
                    // The pending campaign keyed by the activity class name and campaign id is
                    // removed before any show decision.
                    inapp.InstanceRegistry.getSyncManager(instance).messagingHandler.removeCampaign(activity.getClass().getName(), triggerPointMeta.campaignId);
                    // When the activity context no longer matches the campaign context, queued and
                    // deferred metadata are shown again, and any other kind hides the in-app and
                    // finishes the launcher.
                    if (!InAppUtils.isContextValid(instance, ((inappmeta.InAppConfigState) inAppController.configState).currentContext, triggerPointMeta.context)) {
                        logging.Logger.log(instance.logger, 0, null, null, new inapp.MetaMessage(inAppController, triggerPointMeta, 2), 7);
                        if (triggerPointMeta instanceof inappmeta.QueuedMeta) {
                            inAppController.show(triggerPointMeta);
                        } else if (triggerPointMeta instanceof inappmeta.DeferredMeta) {
                            inAppController.show(triggerPointMeta);
                        } else {
                            inapp.InAppManager.setInAppVisible(false);
                            inAppController.finish();
                        }
                    } else if (triggerPointMeta instanceof inappmeta.ViewMeta) {
                        app.messaging.AppMessagingHandler appMessaging = inapp.InstanceRegistry.getSyncManager(instance).messagingHandler;
                        core.payload.InAppPayloadBase campaign = ((inappmeta.ViewMeta) triggerPointMeta).getCampaign();
                        // get the application context
                        Context context = activity.getApplicationContext();
                        View view = appMessaging.createCampaignView(campaign, InAppUtils.getDisplayInfo(context));
                        // The view is shown only when it was built and this activity is still the
                        // current one; otherwise a queued campaign is shown again, and any other
                        // closes the in-app and finishes the launcher.
                        if (view != null) {
                            String name = activity.getClass().getName();
                            if (name.equals(inapp.InAppManager.getCurrentActivityName())) {
                                inapp.InstanceRegistry.getSyncManager(instance).messagingHandler.showInAppMessage(activity, view, ((inappmeta.ViewMeta) triggerPointMeta).getCampaign(),
                                        true);
                                return;
                            }
                        }
                        if (triggerPointMeta instanceof inappmeta.QueuedMeta) {
                            inAppController.show(triggerPointMeta);
                        } else {
                            inapp.InAppManager.setInAppVisible(false);
                            inAppController.finish();
                        }
                    }
                } catch (Throwable e) {
                    // Any failure, including one while building or showing the view, is logged
                    // with tag 7 and the campaign is not retried.
                    InAppLogMessage lambda =
                            new InAppLogMessage(7, inAppController);
                    logging.Logger.log(instance.logger, 1, e, null, lambda, 4);
                }
            }
        }
    }
}
