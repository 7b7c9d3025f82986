/*
 * Carries out one deferred action picked by an integer kind, applying it to a holder object and an
 * argument that run() casts to whatever types that kind expects. A caller must pair each kind with
 * objects of matching types; a mismatch shows up only when run() executes, as a
 * ClassCastException. The actions cover analytics sessions, sequential execution, push token
 * listeners, work-scheduling futures and listeners, SDK lifecycle setup, in-app video views and
 * media player state. Kind 21 is handed to deliverMessage(), and several branches catch Throwable
 * and log it rather than letting it escape.
 */
package app.dispatch;

import core.payload.InAppPayload;
import inappmodel.ViewCreationMeta;

import com.google.android.datatransport.Transport;
import com.google.android.datatransport.runtime.ForcedSender;

import com.google.android.datatransport.Priority;

import actions.ActionPayload;
import actions.TimeLimitHandler;

import runtime.IntrinsicsKt;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentActivity;
import workimpl.ConstraintTrackingWorker;

import sdk.Integrations;
import com.google.android.material.datepicker.i_2;
import pushbase.listener.TokenAvailableListener;

import activity.ActivityBase;
import androidx.activity.OnBackPressedDispatcher;

import io.bramerz.kfc.MainApplication;
import io.bramerz.kfc.R;
import io.flutter.plugins.firebase.messaging.FlutterFirebaseMessagingBackgroundService;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.StringWriter;
import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CountDownLatch;

import executor.SequentialExecutor;

import pushtoken.LogMessage;

import app.push.support.PushHelper;
import androidx.work.ListenableWorker;

import androidx.work.impl.ExecutionListener;
import workimpl.WorkProcessor;
import workimpl.WorkToken;
import workimpl.WorkerRunner;

import org.json.JSONObject;

import media.MediaTimeline;

import inapp.InstanceRegistry;

import app.messaging.AppMessagingHandler;
import workimpl.WorkLauncher;
import androidx.work.impl.model.WorkGenerationalId;

import androidx.core.util.Preconditions;
import mediautil.ValueSource;

import workutil.WorkStarter;

import videocontrols.MediaControls;
import videocontrols.VideoLogMessage;
import videocontrols.VideoViewBuilder;

import logger.Executors2;

import player.CompositeTimeline;
import player.MediaPlayerCore;
import player.PendingMessage;
import player.PlaybackError;
import player.PlaybackLoop;
import player.PlaybackState;
import player.SourceHolder;

import sdk.IntegrationMeta;
import model.SdkInstance;

import crashlytics.reporting.ReportRateLimiter;


import emitters.ValueSink;

import pushmodel.PushToken;

import reporting.ErrorReporter;

import futures.AbstractResultFuture;
import futures.FutureCancellation;
import futures.SettableResultFuture;

import com.google.android.gms.tasks.TaskCompletionSource;

import firebaseplugin.PluginRegistry;

import firebaseapp.AppInstance;

import pushlog.MessageLog;

import kotlin.text.Charsets;

import webview.callbacks.CallbackLogMessage;

import constraints.ConstraintTracker;

import androidx.work.impl.constraints.ConstraintListener;

import sdkconfig.IntegrationPartner;

import app.core.ops.CoreControllerLogMessage;
import app.core.ops.PushModule;
import app.core.ops.PushModuleProvider;

import lifecycle.ActivityLifecycleHandler;
import lifecycle.ProcessStateObserver;

import tracking.ActivityTracker;

import core.utils.NotificationUtils;

import bridge.ModuleBridge;

import core.config.InAppConfigMeta;

import instances.InstanceCache;

import bridgelog.BridgeLogMessage;

import session.SessionSnapshot;

import plugin.PluginState;

import observers.SnapshotObserver;

import consumers.ValueConsumer;

import app.layout.anchor.AnchorInfo;

import util.Helpers;

import com.google.common.util.concurrent.ListenableFuture;

import source.TrafficSource;

import analytics.AnalyticsHandler;

/** Runs one of several deferred tasks, chosen by kind, on the two objects it was built with. */
public final class TaskRunner implements Runnable {
    /**
     * Per-branch payloads: run() reinterprets holder and argument by kind, so kind 4 expects a
     * SequentialExecutor and a Runnable while kind 20 expects a MediaPlayerCore and an AnchorInfo.
     */
    public final Object argument;
    public final Object holder;
    /**
     * Selects the branch of run(); values 0 to 21 have their own cases, and any other value takes
     * the default branch, which casts to ConstraintTrackingWorker and ListenableFuture.
     */
    public final int kind;

    /**
     * Shortcut for kind 5: stores the listener set as holder and the token string as argument.
     */
    public TaskRunner(LinkedHashSet listeners, String token) {
        this.kind = 5;
        this.holder = listeners;
        this.argument = token;
    }

    /**
     * Nothing here checks that holder and argument fit kind, so a wrong pairing fails only later,
     * inside run().
     */
    public TaskRunner(Object holder, int kind, Object argument) {
        this.kind = kind;
        this.holder = holder;
        this.argument = argument;
    }

    /**
     * Handles kind 21: passes the message's type and payload to its target, then marks the message
     * processed.
     */
    private final void deliverMessage() {
        PendingMessage message = (PendingMessage) this.argument;
        ((PlaybackLoop) this.holder).getClass();
        try {
            if (false) {
                throw (PlaybackError) null;
            }
            synchronized (message) {
            }
            // markProcessed(true) sits in finally, so the message is marked processed both when
            // handleMessage returns and when it throws.
            try {
                message.target.handleMessage(message.type, message.payload);
            } finally {
                message.markProcessed(true);
            }
        } catch (PlaybackError error) {
            // A PlaybackError is logged as a warning and rethrown wrapped in a RuntimeException,
            // so it still leaves run() as an unchecked failure.
            android.util.Log.w("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", error);
            throw new RuntimeException(error);
        }
    }

    @Override
    public final void run() {
        // Used only by kind 20: it starts true and is cleared when no discontinuity is pending, or
        // when the new state keeps the same period at the same position.
        boolean positionChanged = true;
        String version;
        long discontinuityPositionUs;
        int task = this.kind;
        Object argument = this.argument;
        Object holder = this.holder;
        switch (task) {
            case 0:
                // Kind 0 passes the traffic source to the analytics handler once the handler
                // passes its null check.
                AnalyticsHandler analyticsHandler = (AnalyticsHandler) holder;
                IntrinsicsKt.checkParameterNotNull(analyticsHandler, "this$0");
                analyticsHandler.onSourceReceived((TrafficSource) argument);
                return;
            case 1:
                ActivityBase._access$addObserverForBackInvoker((FragmentActivity) holder, (OnBackPressedDispatcher) argument);
                return;
            case 2:
                ReportRateLimiter reportRateLimiter = (ReportRateLimiter) holder;
                CountDownLatch countDownLatch = (CountDownLatch) argument;
                reportRateLimiter.getClass();
                try {
                    // Kind 2 forces a blocking send through the limiter's transport at the highest
                    // priority; any Exception from it is swallowed.
                    Transport pluginBinding = reportRateLimiter.transport;
                    ForcedSender.sendBlocking(pluginBinding, Priority.HIGHEST);
                } catch (Exception ignored) {
                }
                // The latch is counted down after the try, whether the send succeeded or failed,
                // so a thread waiting on it is not left blocked by a send error.
                countDownLatch.countDown();
                return;
            case 3:
                ValueSink valueSink = (ValueSink) holder;
                IntrinsicsKt.checkParameterNotNull(valueSink, "this$0");
                valueSink.accept(argument);
                return;
            case 4:
                Runnable runnable = (Runnable) argument;
                SequentialExecutor sequentialExecutor = (SequentialExecutor) holder;
                sequentialExecutor.getClass();
                try {
                    // Kind 4 runs the queued task, and scheduleNext() in finally moves the
                    // executor on even when the task throws, so one failing task does not stall
                    // the ones behind it.
                    runnable.run();
                } finally {
                    sequentialExecutor.scheduleNext();
                }
                return;
            case 5:
                Set listeners = (LinkedHashSet) holder;
                IntrinsicsKt.checkParameterNotNull(listeners, "$listeners");
                String token = (String) argument;
                try {
                    // Kind 5 gives each listener a new PushToken built from the token string.
                    Iterator iterator = listeners.iterator();
                    while (iterator.hasNext()) {
                        TokenAvailableListener listener = (TokenAvailableListener) iterator.next();
                        // Each listener call has its own catch, so a throwing listener is logged
                        // and the rest are still notified.
                        try {
                            listener.a(new PushToken(token, 2));
                        } catch (Throwable error) {
                            i_2 listenerShared = Executors2.companion;
                            ErrorReporter.log(1, error, null, LogMessage.LISTENER_FAILED, 4);
                        }
                    }
                    return;
                } catch (Throwable failure) {
                    i_2 notifyShared = Executors2.companion;
                    ErrorReporter.log(1, failure, null, LogMessage.NOTIFY_FAILED, 4);
                    return;
                }
            case 6:
                WorkProcessor processor = (WorkProcessor) holder;
                WorkGenerationalId channelPair = (WorkGenerationalId) argument;
                // Kind 6 reports the work id as executed, with false, to every registered
                // listener, walking the list while holding processor.lock so no other block
                // synchronized on that lock runs at the same time.
                synchronized (processor.lock) {
                    Iterator listenerIterator = processor.listeners.iterator();
                    while (listenerIterator.hasNext()) {
                        ((ExecutionListener) listenerIterator.next()).onExecuted(channelPair, false);
                    }
                }
                return;
            case 7:
                WorkerRunner workerRunner = (WorkerRunner) holder;
                AbstractResultFuture workerFuture = (SettableResultFuture) argument;
                // Kind 7 passes cancellation along: if the runner's own result future ended
                // cancelled, the worker future is cancelled too, with interruption allowed;
                // otherwise nothing happens.
                if (workerRunner.resultFuture.value instanceof FutureCancellation) {
                    workerFuture.cancel(true);
                }
                return;
            case 8:
                TimeLimitHandler timeLimitHandler = (TimeLimitHandler) holder;
                IntrinsicsKt.checkParameterNotNull(timeLimitHandler, "this$0");
                // Kind 8 stops the work named by the token through the handler's launcher; both
                // objects are null-checked first.
                WorkToken workToken = (WorkToken) argument;
                IntrinsicsKt.checkParameterNotNull(workToken, "$token");
                ((WorkLauncher) timeLimitHandler.launcher).stopWork(workToken, 3);
                return;
            case 9:
                String appName = (String) holder;
                TaskCompletionSource taskSource = (TaskCompletionSource) argument;
                try {
                    // Kind 9 looks up the named app instance and deletes it; an
                    // IllegalStateException from delete() is ignored, and the task still completes
                    // with a null result.
                    AppInstance appInstance = AppInstance.getInstance(appName);
                    try {
                        appInstance.delete();
                    } catch (IllegalStateException ignored) {
                    }
                    taskSource.setResult(null);
                    return;
                } catch (Exception error) {
                    // Any other Exception, including one from the lookup, fails the task instead
                    // of escaping run().
                    taskSource.setException(error);
                    return;
                }
            case 10:
                MainApplication mainApplication = (MainApplication) holder;
                String identifier = (String) argument;
                i_2 startShared = Executors2.companion;
                // Kind 10 logs the start, then reads a bundled JSON config asset and registers a
                // flutter integration with its version for this identifier.
                ErrorReporter.log(0, null, null, new MessageLog(8, identifier), 7);
                try {
                    InputStream open = mainApplication.getAssets().open("flutter_assets/packages/moengage_flutter/config.json");
                    IntrinsicsKt.checkValueNotNull(open, "open(...)");
                    Charset charset = Charsets.UTF_8;
                    InputStreamReader inputStreamReader = new InputStreamReader(open, charset);
                    BufferedReader bufferedReader = new BufferedReader(inputStreamReader, 8192);
                    String content;
                    try {
                        StringWriter stringWriter = new StringWriter();
                        char[] buffer = new char[8192];
                        // read() returns -1 at end of stream and otherwise the number of chars
                        // filled, and only that many are written; a 20000-char file read as 8192,
                        // 8192 and 3616 chars therefore arrives whole, with no stale buffer
                        // contents.
                        for (int read = bufferedReader.read(buffer); read >= 0; read = bufferedReader.read(buffer)) {
                            stringWriter.write(buffer, 0, read);
                        }
                        content = stringWriter.toString();
                        IntrinsicsKt.checkValueNotNull(content, "toString(...)");
                    } catch (Throwable readError) {
                        try {
                            throw readError;
                        } catch (Throwable rethrown) {
                            // On a read failure the reader goes to closeSuppressed together with
                            // the failure, and the failure is then rethrown to the outer catch
                            // below.
                            PushHelper.closeSuppressed(bufferedReader, readError);
                            throw rethrown;
                        }
                    }
                    // On the success path the reader goes to closeSuppressed with no failure
                    // before the text is parsed.
                    PushHelper.closeSuppressed(bufferedReader, null);
                    // Throws if the content is not a JSON object or has no "version" key; the
                    // outer catch handles that.
                    version = new JSONObject(content).getString("version");
                } catch (Throwable error) {
                    i_2 errorShared = Executors2.companion;
                    ErrorReporter.log(1, error, null, new CallbackLogMessage(11), 4);
                    // Any failure while opening, reading, closing or parsing is logged and
                    // replaced by an empty version, so the integration below is registered either
                    // way.
                    version = "";
                }
                Integrations.add(new IntegrationMeta("flutter", version), identifier);
                return;
            case 11:
                FlutterFirebaseMessagingBackgroundService.C.A((Intent) holder, (CountDownLatch) argument);
                return;
            case 12:
                List listenersList = (List) holder;
                IntrinsicsKt.checkParameterNotNull(listenersList, "$listenersList");
                ConstraintTracker constraintTracker = (ConstraintTracker) argument;
                IntrinsicsKt.checkParameterNotNull(constraintTracker, "this$0");
                // Kind 12 pushes the tracker's currentState to each listener in the list, reading
                // the field again for every listener.
                Iterator constraintIterator = listenersList.iterator();
                while (constraintIterator.hasNext()) {
                    ((ConstraintListener) constraintIterator.next()).onConstraintChanged(constraintTracker.currentState);
                }
                return;
            case 13:
                SdkInstance sdkInstance = (SdkInstance) holder;
                ActionPayload actionPayload = (ActionPayload) argument;
                // Kind 13 does nothing when the configured integration partner is one of the two
                // named here; with no partner or any other partner, it sets up lifecycle tracking.
                IntegrationPartner partner = sdkInstance.initConfig.integrationPartner;
                if (partner == null || !(partner == IntegrationPartner.SEGMENT || partner == IntegrationPartner.M_PARTICLE)) {
                    PushModule pushModule = PushModuleProvider.getModule(sdkInstance);
                    MainApplication application = (MainApplication) actionPayload.application;
                    // The lock on the module makes lifecycle registration happen at most once per
                    // module: a non-null lifecycleCallbacks means it already ran, so only a log
                    // line is written.
                    synchronized (pushModule) {
                        Executors2.log(pushModule.sdkInstance.logger, 0, null, null, new app.core.ops.LogMessage(14, pushModule), 7);
                        app.core.ops.LogMessage logMessage = new app.core.ops.LogMessage(15, pushModule);
                        if (pushModule.lifecycleCallbacks != null) {
                            Executors2.log(pushModule.sdkInstance.logger, 0, null, null, logMessage, 7);
                        } else {
                            Executors2.log(pushModule.sdkInstance.logger, 0, null, null, new app.core.ops.LogMessage(16, pushModule), 7);
                            SdkInstance moduleInstance = pushModule.sdkInstance;
                            ActivityTracker activityTracker = pushModule.activityTracker;
                            ActivityLifecycleHandler lifecycleHandler = new ActivityLifecycleHandler(moduleInstance, activityTracker);
                            pushModule.lifecycleCallbacks = lifecycleHandler;
                            application.registerActivityLifecycleCallbacks(lifecycleHandler);
                        }
                    }
                    Context applicationContext = application.getApplicationContext();
                    IntrinsicsKt.checkValueNotNull(applicationContext, "getApplicationContext(...)");
                    // Observer setup locks on the PushModule class instead, so it is serialized
                    // across all module instances; a non-null stateObserver again means it is
                    // already done.
                    synchronized (PushModule.class) {
                        try {
                            Executors2.log(pushModule.sdkInstance.logger, 0, null, null, new app.core.ops.LogMessage(17, pushModule), 7);
                            if (pushModule.stateObserver != null) {
                                Executors2.log(pushModule.sdkInstance.logger, 0, null, null, new app.core.ops.LogMessage(18, pushModule), 7);
                            } else {
                                Context observerContext = applicationContext.getApplicationContext();
                                IntrinsicsKt.checkValueNotNull(observerContext, "getApplicationContext(...)");
                                SdkInstance observerInstance = pushModule.sdkInstance;
                                pushModule.stateObserver = new ProcessStateObserver(observerContext, observerInstance);
                                boolean onMainThread = NotificationUtils.isMainThread();
                                app.core.ops.LogMessage deferredMessage = new app.core.ops.LogMessage(19, pushModule);
                                // attachObserver() runs directly when already on the main thread;
                                // from any other thread, a CoreControllerLogMessage of kind 2 is
                                // posted to the UI thread instead.
                                if (onMainThread) {
                                    pushModule.attachObserver();
                                } else {
                                    Executors2.log(pushModule.sdkInstance.logger, 0, null, null, deferredMessage, 7);
                                    NotificationUtils.runOnUiThread(new CoreControllerLogMessage(pushModule, 2));
                                }
                            }
                        } catch (Throwable error) {
                            // Failures while creating or attaching the observer are logged and not
                            // rethrown, and stateObserver may already be assigned by that point.
                            Executors2.log(pushModule.sdkInstance.logger, 1, error, null, new app.core.ops.LogMessage(20, pushModule), 4);
                        }
                    }
                    return;
                }
                return;
            case 14:
                SdkInstance bridgeInstance = (SdkInstance) holder;
                ModuleBridge moduleBridge = (ModuleBridge) argument;
                // Kind 14 logs, reads the instance's app id and checks the instance cache; any
                // Throwable raised in this block is logged through the instance's own logger
                // instead of propagating.
                IntrinsicsKt.checkParameterNotNull(moduleBridge, "this$0");
                try {
                    i_2 bridgeShared = Executors2.companion;
                    ErrorReporter.log(0, null, null, new BridgeLogMessage(moduleBridge, 9), 7);
                    String instanceId = bridgeInstance.instanceMeta.appId;
                    if (InstanceCache.byInstanceId.get(instanceId) != null) {
                        throw new ClassCastException();
                    }
                } catch (Throwable error) {
                    Executors2.log(bridgeInstance.logger, 1, error, null, new BridgeLogMessage(moduleBridge, 10), 4);
                }
                return;
            case 15:
                // Kind 15 hands the plugin's snapshot, as read at run time, to the observer.
                SessionSnapshot snapshot = ((PluginState) holder).snapshot;
                ((SnapshotObserver) argument).update(snapshot);
                return;
            case 16:
                // Kind 16 reads the source's current value once and passes it to the consumer.
                int value = ((ValueSource) holder).currentValue();
                ((ValueConsumer) argument).accept(value);
                return;
            case 17:
                WorkStarter workStarter = (WorkStarter) holder;
                SettableResultFuture startFuture = (SettableResultFuture) argument;
                // Kind 17 starts the worker only if the starter's future has not been cancelled,
                // and startFuture then follows the future from startWork(); otherwise startFuture
                // is cancelled with interruption allowed.
                if (!(workStarter.future.value instanceof FutureCancellation)) {
                    startFuture.setFuture(workStarter.worker.startWork());
                } else {
                    startFuture.cancel(true);
                }
                return;
            case 18:
                View view = (View) holder;
                IntrinsicsKt.checkParameterNotNull(view, "$controllerView");
                MediaControls mediaControls = (MediaControls) argument;
                IntrinsicsKt.checkParameterNotNull(mediaControls, "this$0");
                // Kind 18 hides the controller view unless it is already GONE (8), so repeated
                // runs do not replay the animation.
                if (view.getVisibility() != 8) {
                    Animation loadAnimation = AnimationUtils.loadAnimation(((ViewCreationMeta) mediaControls.creationMeta).context, R.anim.moe_btn_trans_right_to_left);
                    // The animation lasts 300 ms, and setFillAfter(false) means its end transform
                    // is not kept once it finishes.
                    loadAnimation.setDuration(300L);
                    loadAnimation.setFillAfter(false);
                    view.setAnimation(loadAnimation);
                    view.setVisibility(8);
                    return;
                }
                return;
            case 19:
                VideoViewBuilder videoViewBuilder = (VideoViewBuilder) holder;
                ViewCreationMeta creationMeta = (ViewCreationMeta) videoViewBuilder.creationMeta;
                SdkInstance videoInstance = creationMeta.sdkInstance;
                RelativeLayout relativeLayout = (RelativeLayout) argument;
                IntrinsicsKt.checkParameterNotNull(relativeLayout, "$primaryContainerLayout");
                InAppPayload inAppPayload = creationMeta.payload;
                // Kind 19 converts the in-app payload into campaign metadata and asks the
                // messaging handler to show it inside the given container; any Throwable from the
                // registry lookups, conversion or display is logged and swallowed.
                try {
                    Executors2.log(videoInstance.logger, 1, null, null, new VideoLogMessage(videoViewBuilder, 3), 6);
                    AppMessagingHandler appMessagingHandler = InstanceRegistry.getSyncManager(videoInstance).messagingHandler;
                    InAppConfigMeta campaign = Helpers.toCampaignMeta(inAppPayload, videoInstance);
                    Executors2.log(videoInstance.logger, 0, null, null, new VideoLogMessage(videoViewBuilder, 4), 7);
                    appMessagingHandler.displayInApp(campaign, creationMeta.context, relativeLayout);
                    InstanceRegistry.getCoreManager(videoInstance).trackFailure(inAppPayload, "IMP_VDO_LOAD_FLR");
                    return;
                } catch (Throwable error) {
                    Executors2.log(videoInstance.logger, 1, error, null, new VideoLogMessage(videoViewBuilder, 5), 4);
                    return;
                }
            case 20:
                MediaPlayerCore player = (MediaPlayerCore) holder;
                AnchorInfo anchorInfo = (AnchorInfo) argument;
                // Kind 20 counts down acknowledgements: pendingAcks drops by anchorInfo.position,
                // and the new state is applied only when it reaches zero. For example, 3 pending
                // with a position of 2 leaves 1 and returns, and a later run with 1 reaches 0 and
                // applies.
                int remainingAcks = player.pendingAcks - anchorInfo.position;
                player.pendingAcks = remainingAcks;
                // A valid anchor records its coordinate as the pending reason and flags a
                // discontinuity even when the state is not applied yet, so the flag carries over
                // to the run that reaches zero.
                if (anchorInfo.valid) {
                    player.pendingReason = anchorInfo.coordinate;
                    player.hasPendingDiscontinuity = true;
                }
                if (remainingAcks == 0) {
                    PlaybackState playbackState = (PlaybackState) anchorInfo.helper;
                    MediaTimeline newTimeline = playbackState.timeline;
                    // Only a change from a non-empty to an empty timeline resets masking; an
                    // update from empty to empty leaves the masked index and position alone.
                    if (!player.state.timeline.isEmpty() && newTimeline.isEmpty()) {
                        player.maskingIndex = -1;
                        player.maskingPositionMs = 0L;
                    }
                    if (!newTimeline.isEmpty()) {
                        // The new timeline is treated as a CompositeTimeline with one child per
                        // source holder; checkState throws IllegalStateException if the counts
                        // differ, and otherwise each holder gets the child at its index.
                        List asList = Arrays.asList(((CompositeTimeline) newTimeline).timelines);
                        Preconditions.checkState(asList.size() == player.holders.size());
                        for (int index = 0; index < asList.size(); index++) {
                            ((SourceHolder) player.holders.get(index)).timeline = (MediaTimeline) asList.get(index);
                        }
                    }
                    if (player.hasPendingDiscontinuity) {
                        // The discontinuity counts as no position change when the new state keeps
                        // the current period and its start equals the current position.
                        if (playbackState.periodId.equals(player.state.periodId) && playbackState.discontinuityStartUs == player.state.positionUs) {
                            positionChanged = false;
                        }
                        if (positionChanged) {
                            // For an empty timeline or an ad group the start is used as is;
                            // otherwise the period's positionInWindowUs, looked up into
                            // scratchPeriod, is added, so a start of 2000000 in a period at
                            // 5000000 gives 7000000.
                            if (newTimeline.isEmpty() || playbackState.periodId.isAdGroup()) {
                                discontinuityPositionUs = playbackState.discontinuityStartUs;
                            } else {
                                playbackState.timeline.getPeriodByUid(playbackState.periodId.periodUid, player.scratchPeriod);
                                discontinuityPositionUs = playbackState.discontinuityStartUs + player.scratchPeriod.positionInWindowUs;
                            }
                        } else {
                            // With no position change, the same constant as in the
                            // no-discontinuity case below is passed.
                            discontinuityPositionUs = -9223372036854775807L;
                        }
                    } else {
                        discontinuityPositionUs = -9223372036854775807L;
                        positionChanged = false;
                    }
                    // The flag is cleared before updateState, so the next batch starts without a
                    // discontinuity; pendingReason is not reset here.
                    player.hasPendingDiscontinuity = false;
                    player.updateState(playbackState, 1, positionChanged, player.pendingReason, discontinuityPositionUs, -1);
                    return;
                }
                return;
            case 21:
                deliverMessage();
                return;
            default:
                ConstraintTrackingWorker constraintTrackingWorker = (ConstraintTrackingWorker) holder;
                ListenableFuture pendingResult = (ListenableFuture) argument;
                IntrinsicsKt.checkParameterNotNull(constraintTrackingWorker, "this$0");
                // Default kind: inside a block synchronized on z, when A is true the future B is
                // completed with a Retry result; otherwise B is set to follow pendingResult.
                synchronized (constraintTrackingWorker.z) {
                    if (constraintTrackingWorker.A) {
                        SettableResultFuture future = constraintTrackingWorker.B;
                        IntrinsicsKt.checkValueNotNull(future, "future");
                        future.set(new ListenableWorker.Result.Retry());
                    } else {
                        constraintTrackingWorker.B.setFuture(pendingResult);
                    }
                }
                return;
        }
    }
}
