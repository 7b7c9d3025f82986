/*
 * Packs many small, unrelated jobs into one Runnable. run() switches on which and casts target to
 * the type that case expects, so the constructor's which and target must agree or the cast fails
 * when the task runs. Most cases make one call on the target. A few do locked bookkeeping, such as
 * the flush counter, the reference counter and the metadata writers, where they change state
 * inside a lock and do the write after releasing it. Case 27 runs the emoji metadata load in its
 * own method, and case 28 is what the Function0 constructor builds.
 */
package app.tasks;

import actions.DismissType;
import activity.DeferredDispatcher;
import activity.PendingRunner;
import banners.BannerController;
import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MessageCodec;
import channel.StatusSink;
import common.ActionHandler;
import crash.KeysMetadata;
import common.EngineHolder;
import connectivity.ConnectivityCheck;
import crash.MetadataStore;
import emoji.LoaderCallback;
import androidx.emoji2.text.MetadataRepo;
import engine.EngineConnection;
import events.ActionEvent;
import execution.SerialExecutor;
import fontinfo.FetchedFont;
import fonts.FontMetadataLoader;
import kotlin.jvm.functions.Function0;
import kotlin.collections.CollectionsKt;
import jobqueue.QueuedTask;
import jobs.QueuedJob;
import listeners.FinalizationListener;
import listeners.LogoutListener;
import events.LogoutEvent;
import loading.RefCounter;
import log.LogDispatcher;
import logging.Logger;
import mediacodec.CodecCallback;
import messages.LogMessage;
import messages.Messages;
import messaging.ServiceIntentRecord;
import metadata.KeyValueStore;
import metadata.MetadataWriter;
import network.NetworkTypes;
import persistence.SessionStore;
import playback.PlaybackMonitor;
import playback.PlaybackState;
import playback.ProcessingTask;
import providers.FontProviderHelper;
import pushbase.PushLogMessage;
import app.core.ops.PushNotificationHandler;
import push.PushTask;
import queue.TaskQueue;
import renderer.StateUpdater;
import runtime.IntrinsicsKt;
import runtime.BaseLambda;
import kotlin.jvm.internal.TypeIntrinsics;
import storage.PluginBinding;
import typeface.TypefaceFactory;
import webview.InstanceManager;
import webview.InstanceManagerApi;
import webview.RemovalReply;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.os.HandlerThread;
import android.os.Trace;
import android.util.Log;
import android.widget.Toast;

import androidx.lifecycle.H_2;

import androidx.core.graphics.TypefaceCompatUtil;

import io.flutter.embedding.engine.FlutterJNI;

import java.lang.ref.WeakReference;
import java.nio.MappedByteBuffer;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicMarkableReference;
import java.util.concurrent.atomic.AtomicReference;

public final class TaskRunnable implements Runnable {
    /**
     * Values 0 to 28 pick a case in run(); any other value takes the default branch.
     */
    public final int which;
    public final Object target;
    /**
     * Left null by the two-argument constructor and set only through the four-argument one; only
     * case 19 reads owner and listener.
     */
    public Object owner;
    public Object listener;

    public TaskRunnable(int which, Object target) {
        this.which = which;
        this.target = target;
    }

    /** Builds the emoji metadata from the requested font and reports the result to the loader's callback. */
    private void loadEmojiMetadata() {
        FontMetadataLoader loader = (FontMetadataLoader) this.target;
        // With no callback registered, the load is skipped before any font is fetched.
        synchronized (loader.lock) {
            if (loader.callback == null) {
                return;
            }
        }
        Throwable failure;
        try {
            FetchedFont font = loader.fetchFont();
            int result = font.resultCode;
            if (result == 2) {
                synchronized (loader.lock) {
                }
            }
            // Any nonzero result code, 2 included, becomes a RuntimeException that the outer catch
            // passes to onFailed.
            if (result != 0) {
                throw new RuntimeException("fetchFonts result is not OK. (" + result + ")");
            }
            MetadataRepo repo;
            try {
                // Trace sections nest here: buildTypeface opens first, and createFromFontInfo and
                // MetadataRepo.create open inside it. Every failure path ends the inner section
                // before rethrowing, so the catch below can end the outer one and begin and end
                // calls stay paired.
                Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");
                FontProviderHelper helper = loader.fontProviderHelper;
                Context context = loader.context;
                helper.getClass();
                FetchedFont[] fonts = new FetchedFont[]{font};
                Trace.beginSection(LoaderCallback.sectionLabel("TypefaceCompat.createFromFontInfo"));
                Typeface typeface;
                try {
                    typeface = TypefaceFactory.impl.createFromFontInfo(context, fonts, 0);
                } finally {
                    Trace.endSection();
                }
                // The font file is memory-mapped from the fetched font's uri; a null buffer or
                // null typeface means it could not be opened.
                java.nio.ByteBuffer buffer = TypefaceCompatUtil.mmap(loader.context, null, font.uri);
                if (buffer == null || typeface == null) {
                    throw new RuntimeException("Unable to open file.");
                }
                try {
                    Trace.beginSection("EmojiCompat.MetadataRepo.create");
                    repo = MetadataRepo.create(typeface, buffer);
                } catch (Throwable e) {
                    Trace.endSection();
                    throw e;
                }
                Trace.endSection();
            } catch (Throwable e) {
                Trace.endSection();
                throw e;
            }
            Trace.endSection();
            // The callback is read again under the lock and skipped if it is now null; cleanup
            // then runs once on the success path.
            synchronized (loader.lock) {
                LoaderCallback callback = loader.callback;
                if (callback != null) {
                    callback.onLoaded(repo);
                }
            }
            loader.cleanup();
            return;
        } catch (Throwable e) {
            failure = e;
        }
        synchronized (loader.lock) {
            LoaderCallback callback = loader.callback;
            if (callback != null) {
                callback.onFailed(failure);
            }
        }
        loader.cleanup();
    }

    @Override
    public final void run() {
        // Used only by case 21, which reads the user id inside a lock and writes it after leaving
        // the lock.
        String userIdValue = null;
        boolean changed = false;
        switch (this.which) {
            case 0:
                AnalyticsCollector collector = (AnalyticsCollector) this.target;
                // Event code 1028 is sent with the current period's event time before the listener
                // set is released.
                collector.sendEvent(collector.currentPeriodEventTime(), 1028, new ListenerEvent(2));
                collector.listeners.release();
                return;
            case 1: {
                PlaybackMonitor playbackMonitor = (PlaybackMonitor)
                    this.target;
                // after five minutes the state is flagged and the timer restarts
                if (playbackMonitor.idleTimeMs >= 300000L) {
                    ((PlaybackState) playbackMonitor.owner.state)
                        .timedOut = true;
                    playbackMonitor.idleTimeMs = 0L;
                }
                return;
            }
            case 2: {
                PluginBinding binding = (PluginBinding) this.target;
                // The queue's own monitor is held while joining and committing, so other code that
                // locks the queue cannot change it mid-join; commit() writes synchronously before
                // the lock is released.
                synchronized ((ArrayDeque) binding.queue) {
                    SharedPreferences.Editor editor = ((SharedPreferences) binding.preferences).edit();
                    String key = (String) binding.key;
                    // every entry is followed by the separator, including the last one
                    StringBuilder joined = new StringBuilder();
                    for (String entry : (ArrayDeque<String>) binding.queue) {
                        joined.append(entry);
                        joined.append((String) binding.separator);
                    }
                    // For entries "a" and "b" with separator "," the stored value is "a,b,", and
                    // an empty queue stores an empty string.
                    editor.putString(key, joined.toString()).commit();
                    return;
                }
            }
            case 3: {
                ServiceIntentRecord intentRecord = (ServiceIntentRecord) this.target;
                // Logs the intent's action as a timeout warning, then finishes the record's
                // completion with null.
                Log.w(
                    "FirebaseMessaging",
                    "Service took too long to process intent: "
                        + intentRecord
                            .intent.getAction() +
                        " finishing."
                );
                intentRecord
                    .completion
                    .finish(null);
                return;
            }
            case 4:
                BannerController bannerController = (BannerController) this.target;
                IntrinsicsKt.checkParameter(bannerController, "this$0");
                DismissType dismissType = DismissType.DISMISS;
                // Dismissal goes through the controller's own dispatch path as a DISMISS action
                // event.
                bannerController.dispatch(new ActionEvent(dismissType));
                return;

            case 5:
                InstanceManager instanceManager = (InstanceManager) this.target;
                IntrinsicsKt.checkParameter(instanceManager, "this$0");
                // Once stopped is set, the queue is not drained and the cleanup is not posted
                // again.
                if (!instanceManager.stopped) {
                    while (true) {
                        // Drains every reference the queue has collected; poll() returns null when
                        // the queue is empty, which ends the loop.
                        WeakReference reference = (WeakReference) instanceManager.referenceQueue.poll();
                        if (reference == null)
                            break;
                        HashMap referenceIds = instanceManager.referenceIds;
                        TypeIntrinsics.asMutableMap(referenceIds);
                        // A reference with no recorded identifier is dropped. Otherwise its
                        // identifier is removed from both instance maps and sent over the
                        // removeStrongReference channel, and DeferredAction 8 receives the reply.
                        Long identifier = (Long) referenceIds.remove(reference);
                        if (identifier != null) {
                            instanceManager.weakInstances.remove(identifier);
                            instanceManager.strongInstances.remove(identifier);
                            long longValue = identifier;
                            FinalizationListener finalizationListener = instanceManager.finalizationListener;
                            RemovalReply removalReply = new RemovalReply(longValue);
                            InstanceManagerApi instanceManagerApi = (InstanceManagerApi) finalizationListener.api;
                            MessageCodec messageCodec = (MessageCodec) InstanceManagerApi.codec.getValue();
                            BinaryMessenger binaryMessenger = instanceManagerApi.messenger;
                            new BasicMessageChannel(
                                binaryMessenger,
                                "dev.flutter.pigeon.webview_flutter_android.PigeonInternalInstanceManager.removeStrongReference",
                                messageCodec,
                                null
                            )
                                .send(CollectionsKt.listOf(identifier), new DeferredAction(8, removalReply));
                        }
                    }
                    // The manager's cleanupRunnable is posted again after cleanupIntervalMs.
                    instanceManager.handler.postDelayed(instanceManager.cleanupRunnable, instanceManager.cleanupIntervalMs);
                }
                return;

            case 6:
                ActionHandler actionHandler = (ActionHandler) this.target;
                IntrinsicsKt.checkParameter(actionHandler, "this$0");
                Toast toast = (Toast) actionHandler.toast;
                // Shows the handler's toast only when one has been set.
                if (toast != null) {
                    toast.show();
                }
                return;

            case 7: {
                ProcessingTask processingTask = (ProcessingTask)
                    this.target;
                processingTask.execute();
                return;
            }
            case 8: {
                CodecCallback codecCallback = (CodecCallback) this.target;
                // Under the codec lock, a shut-down callback ignores the flush. Otherwise the
                // counter is decremented, and only reaching exactly zero flushes. For example, 1
                // becomes 0 and flushes, and 2 becomes 1 and waits. 0 becomes -1 and stores an
                // IllegalStateException as pendingException instead of flushing.
                synchronized (codecCallback.lock) {
                    if (!codecCallback.shutDown) {
                        long pendingFlushCount = codecCallback.pendingFlushCount -= 1L;
                        if (pendingFlushCount <= 0L) {
                            if (pendingFlushCount < 0L) {
                                IllegalStateException illegalStateException = new IllegalStateException();
                                // Locking the same monitor again is allowed because Java monitors
                                // are reentrant.
                                synchronized (codecCallback.lock) {
                                    codecCallback.pendingException = illegalStateException;
                                }
                            } else {
                                codecCallback.flushInternal();
                            }
                        }
                    }
                }
                return;
            }
            case 9:
                ((QueuedJob) this.target).process();
                return;
            case 10:
                ((HandlerThread) this.target).quit();
                return;
            case 11:
                StateUpdater stateUpdater = (StateUpdater) this.target;
                stateUpdater
                    .refresh();
                return;
            case 12:
                String[] tables = (String[]) this.target;
                IntrinsicsKt.checkParameter(null, "this$0");
                IntrinsicsKt.checkParameter(tables, "$tables");
                throw null;
            case 13:
                while (true) {
                    TaskQueue taskQueue = (TaskQueue) this.target;
                    ArrayList pendingTasks = taskQueue.pending;
                    // The condition is checked before each task, so a current that becomes set,
                    // even by the previous action, stops the loop.
                    if (pendingTasks.isEmpty() || taskQueue.current != null) {
                        return;
                    }
                    ((QueuedTask) pendingTasks.get(0)).action.run();
                    // A task is removed only after its action returns, so a task that throws stays
                    // at index 0.
                    pendingTasks.remove(0);
                }
            case 14:
                SessionStore sessionStore = (SessionStore)
                    this.target;
                sessionStore.getClass();
                // The store's work is passed to its serial executor as DeferredAction 26 rather
                // than run on this thread.
                DeferredAction deferredAction = new DeferredAction(
                    26,
                    sessionStore
                );
                ((SerialExecutor) sessionStore.executor).submit(deferredAction);
                return;
            case 15:
                AlertDialog.Builder builder = (AlertDialog.Builder)
                    this.target;
                IntrinsicsKt.checkParameter(builder, "$alertDialog");
                // Creates and shows the dialog from the stored builder.
                builder.create().show();
                return;
            case 16: {
                ConnectivityCheck connectivityCheck = (ConnectivityCheck) this.target;
                StatusSink statusSink = connectivityCheck.sink;
                ConnectivityManager connectivityManager = (ConnectivityManager)
                        connectivityCheck
                            .plugin.manager;
                // Sends the sink the network types derived from the capabilities of the currently
                // active network.
                statusSink.send(NetworkTypes.fromCapabilities(
                    connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork())
                ));
                return;
            }
            case 17: {
                RefCounter refCounter = (RefCounter) this.target;
                // Decrements the count. Reaching exactly 0 calls onReleased, while dropping below
                // 0 throws with the new value. For example, 1 gives 0 and a release; 0 gives -1
                // and an exception with the message "-1", and the count is left at -1.
                int remaining = refCounter.refCount - 1;
                refCounter.refCount = remaining;
                if (remaining <= 0) {
                    if (remaining >= 0) {
                        refCounter.listener.onReleased();
                        return;
                    }
                    throw new IllegalStateException(
                        String.valueOf(refCounter.refCount)
                    );
                }
                return;
            }
            case 18:
                PushTask pushTask = (PushTask) this.target;
                IntrinsicsKt.checkParameter(pushTask, "this$0");
                return;

            case 19:
                LogoutListener logoutListener = (LogoutListener) this.listener;
                IntrinsicsKt.checkParameter(logoutListener, "$listener");
                PushNotificationHandler pushHandler = (PushNotificationHandler)
                    this.target;
                IntrinsicsKt.checkParameter(pushHandler, "this$0");
                try {
                    // A failing listener is logged through the SDK logger and swallowed, so its
                    // error does not escape this task.
                    logoutListener.onLogout((LogoutEvent) this.owner);
                } catch (Throwable error) {
                    Logger.log(pushHandler.sdkInstance.logger, 1, error, null, new PushLogMessage(pushHandler, 3), 4);
                }
                return;
            case 20: {
                H_2 lifecycleOwner = (H_2) this.target;
                IntrinsicsKt.checkParameter(lifecycleOwner, "this$0");
                // With v at zero, w is set and ON_PAUSE goes to z's e. ON_STOP follows only when u
                // is also zero and w is set, either from this run or an earlier one, and x is then
                // set.
                int resumedCount = lifecycleOwner.v;
                androidx.lifecycle.v_2 lifecycleRegistry = lifecycleOwner.z;
                if (resumedCount == 0) {
                    lifecycleOwner.w = true;
                    lifecycleRegistry.e(androidx.lifecycle.m_2.ON_PAUSE);
                }
                if (lifecycleOwner.u == 0 && lifecycleOwner.w) {
                    lifecycleRegistry.e(androidx.lifecycle.m_2.ON_STOP);
                    lifecycleOwner.x = true;
                    return;
                }
                return;
            }
            case 21: {
                MetadataStore metadataStore = (MetadataStore) this.target;
                // The marked check, the read and the unmarking happen under the reference's lock.
                // The write uses the captured value after the lock is released, and an unmarked
                // reference writes nothing.
                synchronized ((AtomicMarkableReference) metadataStore.userId) {
                    if (((AtomicMarkableReference) metadataStore.userId)
                        .isMarked()) {
                        userIdValue = (String) ((AtomicMarkableReference) metadataStore.userId)
                            .getReference();
                        ((AtomicMarkableReference) metadataStore.userId)
                            .set(userIdValue, false);
                        changed = true;
                    }
                }
                if (changed) {
                    ((MetadataWriter) metadataStore.writer).writeUserId(
                        (String) metadataStore
                            .sessionId, userIdValue
                    );
                }
                return;
            }
            case 22: {
                KeysMetadata attributeBuilder = (KeysMetadata) this.target;
                Map keys = null;
                ((AtomicReference) attributeBuilder.pendingWrite).set(null);
                synchronized (attributeBuilder) {
                    if (((AtomicMarkableReference) attributeBuilder.entries).isMarked()) {
                        KeyValueStore keyValueStore = (KeyValueStore)
                            ((AtomicMarkableReference) attributeBuilder.entries).getReference();
                        synchronized (keyValueStore) {
                            // Copies the values under the store's lock into an unmodifiable
                            // snapshot, so later changes to the store do not alter what is
                            // written.
                            keys = Collections.unmodifiableMap(new HashMap<>(keyValueStore.values));
                        }
                        AtomicMarkableReference entries = (AtomicMarkableReference) attributeBuilder.entries;
                        // Clearing the mark keeps the same store, so the next run writes nothing
                        // unless the mark is set again.
                        entries.set((KeyValueStore) entries.getReference(), false);
                    }
                }
                if (keys != null) {
                    // The write runs outside both locks, using the snapshot, the session id and
                    // attributeBuilder.internal.
                    MetadataStore keyMetadata = (MetadataStore) attributeBuilder.metadata;
                    ((MetadataWriter) keyMetadata.writer).writeKeys(
                        (String) keyMetadata
                            .sessionId, keys, attributeBuilder.internal
                    );
                }
                return;
            }
            case 23:
                com.google.android.material.timepicker.e_2 presenter = (com.google.android.material.timepicker.e_2)
                    this.target;
                presenter.m();
                return;

            case 24:
                ((FlutterJNI) ((EngineConnection) ((EngineHolder) this.target).engine).flutterJni).prefetchDefaultFontManager();
                return;
            case 25: {
                PendingRunner pendingRunner = (PendingRunner) this.target;
                IntrinsicsKt.checkParameter(pendingRunner, "this$0");
                // The pending runnable runs at most once per assignment: it is cleared after it
                // returns, and left in place if it throws.
                Runnable runnable = pendingRunner.pending;
                if (runnable != null) {
                    runnable.run();
                    pendingRunner.pending = null;
                }
                return;
            }
            case 26:
                DeferredDispatcher dispatcher = (DeferredDispatcher) this.target;
                // Dispatches through the dispatcher's static dispatchNow.
                DeferredDispatcher.dispatchNow(dispatcher);
                return;
            case 27: {
                loadEmojiMetadata();
                return;
            }
            case 28:
                BaseLambda lambda = (BaseLambda) this.target;
                try {
                    com.google.android.material.datepicker.i_2 companion = Logger.companion;
                    // Logs a message built from the lambda, then invokes the lambda; any throwable
                    // is logged with Messages.FAILURE and swallowed.
                    LogDispatcher.log(0, null, null, new LogMessage(1, (Function0) lambda), 7);
                    ((Function0) lambda).invoke();
                } catch (Throwable error) {
                    com.google.android.material.datepicker.i_2 companion = Logger.companion;
                    LogDispatcher.log(1, error, null, Messages.FAILURE, 4);
                }
                return;
            default:
                ((io.flutter.plugin.platform.m_2) this.target).e(false);
                return;
        }
    }

    /**
     * Fixes which at 28, so run() logs and then invokes the function.
     */
    public TaskRunnable(Function0 function) {
        this.which = 28;
        this.target = (BaseLambda) function;
    }

    /** Case 19: tells listener of the logout (owner, a LogoutEvent) for the push handler (target). */
    public TaskRunnable(Object owner, int which, Object target, Object listener) {
        this.which = which;
        this.target = target;
        this.owner = owner;
        this.listener = listener;
    }
}
