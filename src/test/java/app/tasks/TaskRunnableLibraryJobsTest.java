/*
 * Runs TaskRunnable against many kinds of target and checks the effect on each one. TaskRunnable
 * is a Runnable built from an integer selector and a target object, and the selector picks what
 * run does with that target. A few of the tests instead use the CountingCallback and
 * ValueForwarder callbacks on their own. Each test builds a target with real or
 * Robolectric-shadowed Android parts, runs it directly on the test thread, and reads the state the
 * target exposes. Cases cover media analytics and codec flushing, messaging queues, subtitle
 * samples, lifecycle and crash metadata, WebView instance release, connectivity, emoji fonts and a
 * set of posted callbacks whose order is recorded.
 */
package app.tasks;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import actions.DismissType;

import activity.DeferredDispatcher;
import activity.PendingRunner;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.os.HandlerThread;
import android.widget.Toast;

import androidx.core.provider.FontRequest;
import androidx.core.provider.FontsContractCompat;
import androidx.emoji2.text.MetadataRepo;

import banners.BannerController;

import com.google.android.material.timepicker.e_2;

import common.ActionHandler;

import connectivity.ConnectivityCheck;

import emoji.LoaderCallback;

import fonts.FontMetadataLoader;

import jobqueue.QueuedTask;

import jobs.QueuedJob;

import kotlin.jvm.functions.Function0;

import loading.RefCounter;

import persistence.SessionFiles;
import persistence.SessionStore;

import playback.PlaybackMonitor;
import playback.PlaybackState;
import playback.ProcessingTask;

import providers.FontProviderHelper;

import queue.TaskQueue;

import renderer.StateUpdater;

import runtime.BaseLambda;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.H_2;
import androidx.lifecycle.Lifecycle;

import crash.KeysMetadata;
import crash.MetadataStore;

import extractor.SampleSink;

import io.flutter.plugin.common.BinaryMessenger;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicMarkableReference;

import listeners.FinalizationListener;

import media.MediaTimeline;
import media.TrackFormat;
import media.TrackFormatBuilder;
import media.VideoDimensions;

import mediacodec.CodecCallback;

import metadata.KeyValueStore;
import metadata.MetadataWriter;

import messaging.ServiceIntentRecord;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowToast;

import source.MediaPeriodId;

import storage.PluginBinding;

import subtitles.SubtitleOutput;
import subtitles.TimedCues;

import util.ByteReader;

import webview.InstanceManager;
import webview.InstanceManagerApi;

@RunWith(RobolectricTestRunner.class)
public class TaskRunnableLibraryJobsTest {

    @Test
    public void mediaPiecesReleaseFlushAndCountPerSession() {
        AnalyticsCollector collector = new AnalyticsCollector();
        // Selector 0 delivers one event to the collector's listeners with 1028 as its second
        // element, and releases them.
        new TaskRunnable(0, collector).run();
        assertEquals(1028, collector.listeners.delivered.get(0)[1]);
        assertTrue(collector.listeners.released);

        CodecCallback codec = new CodecCallback();
        // With two flushes pending, the first run only counts down, the second performs the flush,
        // and a third run records an IllegalStateException as pending.
        codec.pendingFlushCount = 2;
        new TaskRunnable(8, codec).run();
        assertEquals(0, codec.flushes);
        new TaskRunnable(8, codec).run();
        assertEquals(1, codec.flushes);
        new TaskRunnable(8, codec).run();
        assertTrue(codec.pendingException instanceof IllegalStateException);

        MetricsListener metrics = new MetricsListener();
        AnalyticsEventTime time = new AnalyticsEventTime(new MediaTimeline(), new MediaPeriodId("p", -1));
        // Bandwidth is summed per session key "session-p", taken from period "p": bytes 1000 + 500
        // = 1500 and time 40 + 10 = 50 ms.
        new CountingCallback(time, 40, 1000L, 0L).onValue(metrics);
        new CountingCallback(time, 10, 500L, 0L).onValue(metrics);
        assertEquals(Long.valueOf(1500L), metrics.bandwidthBytes.get("session-p"));
        assertEquals(Long.valueOf(50L), metrics.bandwidthTimeMs.get("session-p"));

        TrackFormatBuilder unknown = new TrackFormatBuilder();
        // A pending video format of unknown size gets the reported height 360 and keeps its
        // selection reason 2.
        metrics.pendingVideoFormat = new PendingFormat(new TrackFormat(unknown), 2, "s");
        new ValueForwarder(time, new VideoDimensions(640, 360)).onValue(metrics);
        assertEquals(360, ((TrackFormat) metrics.pendingVideoFormat.format).height);
        assertEquals(2, metrics.pendingVideoFormat.selectionReason);
        List<VideoDimensions> sizes = new ArrayList<>();
        VideoDimensions size = new VideoDimensions(1, 2);
        // Built with only a size, the forwarder passes that same object to the player listener.
        new ValueForwarder(size).onValue((media.PlayerListener) sizes::add);
        assertSame(size, sizes.get(0));
    }

    @Test
    public void messagingQueueIsStoredJoinedAndATimedOutBindRequestFinished() {
        SharedPreferences preferences = RuntimeEnvironment.getApplication().getSharedPreferences("queue", 0);
        // The queued topics are joined with "," after every element, so "a" and "b" are stored as
        // "a,b,".
        PluginBinding queue = new PluginBinding(preferences, "topics", ",");
        ((java.util.ArrayDeque<String>) queue.queue).addAll(Arrays.asList("a", "b"));
        new TaskRunnable(2, queue).run();
        assertEquals("a,b,", preferences.getString("topics", null));

        ServiceIntentRecord request = new ServiceIntentRecord(new Intent("com.google.firebase.MESSAGING_EVENT"));
        // Selector 3 finishes the request by completing its task.
        new TaskRunnable(3, request).run();
        assertTrue(request.completion.source.getTask().isComplete());
    }

    @Test
    public void subtitleCuesAreWrittenAsOneTimedSample() {
        List<long[]> samples = new ArrayList<>();
        SampleSink sink = new SampleSink() {
            @Override
            public void sampleData(ByteReader data, int length, int part) {
                samples.add(new long[] {length});
            }

            @Override
            public void sampleMetadata(long timeUs, int flags, int size, int offset, Object crypto) {
                samples.add(new long[] {timeUs, flags, size});
            }
        };
        TrackFormatBuilder builder = new TrackFormatBuilder();
        SubtitleOutput output = new SubtitleOutput(new TrackFormat(builder), sink);
        // The sample time is the 1000 µs offset plus the 2000 µs cue start, giving 3000. The flag
        // is 1, and the metadata size equals the byte length passed to sampleData.
        new CountingCallback(output, 1_000L, 1).accept(new TimedCues(Arrays.asList("hi"), 2_000L, 500L));
        assertEquals(3_000L, samples.get(1)[0]);
        assertEquals(1L, samples.get(1)[1]);
        assertEquals(samples.get(0)[0], samples.get(1)[2]);
    }

    @Test
    public void processOwnerSendsPauseThenStopAndCrashlyticsDataIsWrittenOnce() throws Exception {
        // Starting from RESUMED with both flags false, selector 20 moves the lifecycle down to
        // CREATED and sets x.
        H_2 owner = new H_2();
        owner.z.registry.setCurrentState(Lifecycle.State.RESUMED);
        owner.w = false;
        owner.x = false;
        new TaskRunnable(20, owner).run();
        assertEquals(Lifecycle.State.CREATED, owner.getLifecycle().getCurrentState());
        assertTrue(owner.x);

        SessionFiles files = new SessionFiles(RuntimeEnvironment.getApplication().getFilesDir());
        MetadataStore store = new MetadataStore(new MetadataWriter(files), "session-1");
        ((AtomicMarkableReference<String>) store.userId).set("user-7", true);
        new TaskRunnable(21, store).run();
        File userData = files.getSessionFile("session-1", "user-data");
        assertTrue(new String(Files.readAllBytes(userData.toPath())).contains("user-7"));
        userData.delete();
        new TaskRunnable(21, store).run();
        assertFalse(userData.exists());

        KeysMetadata keys = new KeysMetadata(store, false);
        AtomicMarkableReference<KeyValueStore> entries = (AtomicMarkableReference<KeyValueStore>) keys.entries;
        entries.getReference().values.put("k", "v");
        // Setting the same map again with mark true flags the keys as pending, so selector 22
        // writes them to the session's keys file.
        entries.set(entries.getReference(), true);
        new TaskRunnable(22, keys).run();
        assertTrue(new String(Files.readAllBytes(files.getSessionFile("session-1", "keys").toPath())).contains("\"k\":\"v\""));
    }

    @Test
    public void collectedWebViewInstancesAreReleasedOverTheChannel() throws Exception {
        List<String> sent = new ArrayList<>();
        BinaryMessenger messenger = new BinaryMessenger() {
            @Override
            public void send(String channel, ByteBuffer message) {
                sent.add(channel);
            }

            @Override
            public void send(String channel, ByteBuffer message, BinaryMessenger.BinaryReply callback) {
                sent.add(channel);
            }

            @Override
            public void setMessageHandler(String channel, BinaryMessenger.BinaryMessageHandler handler) {
            }
        };
        // Instance releases go through the finalization listener to the pigeon API, which sends
        // over the recording messenger; 1000 is passed as the manager's cleanup delay argument.
        InstanceManager manager = new InstanceManager(new FinalizationListener(new InstanceManagerApi(messenger)), new Handler(Looper.getMainLooper()), 1000);
        manager.cleanupRunnable = new TaskRunnable(5, manager);
        Object instance = new Object();
        manager.add(instance, 4L);
        java.lang.ref.WeakReference<Object> reference = manager.weakInstances.get(4L);
        // Enqueuing the weak reference places it on its queue as if it had been collected, without
        // waiting for garbage collection.
        reference.enqueue();
        // The cleanup run drops the strong reference for id 4 and sends exactly one
        // removeStrongReference message.
        new TaskRunnable(5, manager).run();
        assertTrue(manager.strongInstances.isEmpty());
        assertEquals(Arrays.asList("dev.flutter.pigeon.webview_flutter_android.PigeonInternalInstanceManager.removeStrongReference"), sent);
    }

    @Test
    public void connectivityStatusIsSentToTheEventSink() {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities wifi = ShadowNetworkCapabilities.newInstance();
        shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(wifi).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        // The active network is shadowed as Wi-Fi with internet access, so selector 16 emits one
        // event holding the list ["wifi"].
        shadowOf(manager).setNetworkCapabilities(manager.getActiveNetwork(), wifi);
        List<Object> events = new ArrayList<>();
        new TaskRunnable(16, new ConnectivityCheck(events::add, new ConnectivityCheck.Plugin(manager))).run();
        assertEquals(Arrays.asList(Arrays.asList("wifi")), events);
    }

    @Test
    public void anEmojiFontNotFoundIsReportedAsAFailedLoad() {
        List<Throwable> failures = new ArrayList<>();
        LoaderCallback callback = new LoaderCallback() {
            public void onLoaded(MetadataRepo repo) {
            }

            public void onFailed(Throwable error) {
                failures.add(error);
            }
        };
        FontProviderHelper notFound = new FontProviderHelper() {
            public FontsContractCompat.FontFamilyResult fetchFonts(Context context, FontRequest request) {
                // The family status is OK, but its single font carries result code 1, which the
                // loader reports as a failure with that code.
                return new FontsContractCompat.FontFamilyResult(0, new FontsContractCompat.FontInfo[] {new FontsContractCompat.FontInfo(Uri.EMPTY, 0, 400, false, 1)});
            }
        };
        FontRequest request = new FontRequest("fonts.provider", "fonts.app", "emoji", Collections.emptyList());
        FontMetadataLoader loader = new FontMetadataLoader(RuntimeEnvironment.getApplication(), request, notFound, callback);
        new TaskRunnable(27, loader).run();
        assertEquals("fetchFonts result is not OK. (1)", failures.get(0).getMessage());
        // After reporting the failure, the loader drops its callback.
        assertNull(loader.callback);
    }

    @Test
    public void postedRunnablesReachTheirTargets() throws Exception {
        List<Object> done = new ArrayList<>();
        PlaybackState state = new PlaybackState();
        PlaybackMonitor monitor = new PlaybackMonitor(new PlaybackMonitor.Owner(state));
        // With an idle time of 300000 ms, selector 1 marks the playback state as timed out.
        monitor.idleTimeMs = 300_000L;
        new TaskRunnable(1, monitor).run();
        assertTrue(state.timedOut);

        new TaskRunnable(4, new BannerController(event -> done.add(event.type))).run();
        new TaskRunnable(7, (ProcessingTask) () -> done.add(7)).run();
        new TaskRunnable(9, (QueuedJob) () -> done.add(9)).run();
        new TaskRunnable(11, (StateUpdater) () -> done.add(11)).run();
        TaskQueue queue = new TaskQueue();
        // Both queued tasks run in one pass, in the order they were added.
        queue.pending.add(new QueuedTask(() -> done.add(13)));
        queue.pending.add(new QueuedTask(() -> done.add(-13)));
        new TaskRunnable(13, queue).run();
        new TaskRunnable(17, new RefCounter(1, () -> done.add(17))).run();
        new TaskRunnable(25, new PendingRunner(() -> done.add(25))).run();
        new TaskRunnable(26, new DeferredDispatcher(() -> done.add(26))).run();
        // Arity-0 lambda whose invoke records 28 and then throws; the run below returns normally,
        // so the exception does not escape TaskRunnable.
        class Step extends BaseLambda implements Function0 {
            Step() {
                super(0);
            }

            public Object invoke() {
                done.add(28);
                throw new IllegalStateException("step fails");
            }
        }
        new TaskRunnable(new Step()).run();
        // One entry per target in call order shows each ran exactly once; the banner target
        // reports a DISMISS event.
        assertEquals(Arrays.asList(DismissType.DISMISS, 7, 9, 11, 13, -13, 17, 25, 26, 28), done);

        Context context = RuntimeEnvironment.getApplication();
        Toast toast = Toast.makeText(context, "saved", Toast.LENGTH_SHORT);
        new TaskRunnable(6, new ActionHandler(toast)).run();
        assertSame(toast, ShadowToast.getLatestToast());
        new TaskRunnable(15, new AlertDialog.Builder(context).setMessage("sure?")).run();
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        HandlerThread thread = new HandlerThread("worker");
        thread.start();
        // getLooper blocks until the thread's looper is prepared, so selector 10 finds a running
        // loop to end and the thread can be joined.
        thread.getLooper();
        new TaskRunnable(10, thread).run();
        thread.join(5_000);
        assertFalse(thread.isAlive());
        SessionStore store = new SessionStore();
        new TaskRunnable(14, store).run();
        // Waiting on an empty task submitted afterwards lets the flush queued on the store's
        // executor finish before the count is read.
        store.executor.submit(() -> { }).get();
        assertEquals(1, store.flushes);
        e_2 presenter = new e_2();
        // Selector 23 refreshes the presenter exactly once.
        new TaskRunnable(23, presenter).run();
        assertEquals(1, presenter.refreshes);
    }
}
