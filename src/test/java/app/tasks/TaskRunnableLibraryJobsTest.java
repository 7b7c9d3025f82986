package app.tasks;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.H_2;
import androidx.lifecycle.Lifecycle;

import crash.KeysMetadata;
import crash.MetadataStore;

import extractor.SampleSink;

import io.flutter.plugin.common.BinaryMessenger;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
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

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import source.MediaPeriodId;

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
        new TaskRunnable(0, collector).run();
        assertEquals(1028, collector.listeners.delivered.get(0)[1]);
        assertTrue(collector.listeners.released);

        CodecCallback codec = new CodecCallback();
        codec.pendingFlushCount = 2;
        new TaskRunnable(8, codec).run();
        assertEquals(0, codec.flushes);
        new TaskRunnable(8, codec).run();
        assertEquals(1, codec.flushes);
        new TaskRunnable(8, codec).run();
        assertTrue(codec.pendingException instanceof IllegalStateException);

        MetricsListener metrics = new MetricsListener();
        AnalyticsEventTime time = new AnalyticsEventTime(new MediaTimeline(), new MediaPeriodId("p", -1));
        new CountingCallback(time, 40, 1000L, 0L).onValue(metrics);
        new CountingCallback(time, 10, 500L, 0L).onValue(metrics);
        assertEquals(Long.valueOf(1500L), metrics.bandwidthBytes.get("session-p"));
        assertEquals(Long.valueOf(50L), metrics.bandwidthTimeMs.get("session-p"));

        TrackFormatBuilder unknown = new TrackFormatBuilder();
        metrics.pendingVideoFormat = new PendingFormat(new TrackFormat(unknown), 2, "s");
        new ValueForwarder(time, new VideoDimensions(640, 360)).onValue(metrics);
        assertEquals(360, ((TrackFormat) metrics.pendingVideoFormat.format).height);
        assertEquals(2, metrics.pendingVideoFormat.selectionReason);
        List<VideoDimensions> sizes = new ArrayList<>();
        VideoDimensions size = new VideoDimensions(1, 2);
        new ValueForwarder(size).onValue((media.PlayerListener) sizes::add);
        assertSame(size, sizes.get(0));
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
        new CountingCallback(output, 1_000L, 1).accept(new TimedCues(Arrays.asList("hi"), 2_000L, 500L));
        assertEquals(3_000L, samples.get(1)[0]);
        assertEquals(1L, samples.get(1)[1]);
        assertEquals(samples.get(0)[0], samples.get(1)[2]);
    }

    @Test
    public void processOwnerSendsPauseThenStopAndCrashlyticsDataIsWrittenOnce() {
        H_2 owner = new H_2();
        owner.z.registry.setCurrentState(Lifecycle.State.RESUMED);
        owner.w = false;
        owner.x = false;
        new TaskRunnable(20, owner).run();
        assertEquals(Lifecycle.State.CREATED, owner.getLifecycle().getCurrentState());
        assertTrue(owner.x);

        MetadataWriter writer = new MetadataWriter();
        MetadataStore store = new MetadataStore(writer, "session-1");
        ((AtomicMarkableReference<String>) store.userId).set("user-7", true);
        new TaskRunnable(21, store).run();
        assertEquals("user-7", writer.userIds.get("session-1"));
        writer.userIds.clear();
        new TaskRunnable(21, store).run();
        assertNull(writer.userIds.get("session-1"));

        KeysMetadata keys = new KeysMetadata(store, false);
        AtomicMarkableReference<KeyValueStore> entries = (AtomicMarkableReference<KeyValueStore>) keys.entries;
        entries.getReference().values.put("k", "v");
        entries.set(entries.getReference(), true);
        new TaskRunnable(22, keys).run();
        assertEquals("v", writer.keys.get("session-1").get("k"));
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
        InstanceManager manager = new InstanceManager(new FinalizationListener(new InstanceManagerApi(messenger)), new Handler(Looper.getMainLooper()), 1000);
        manager.cleanupRunnable = new TaskRunnable(5, manager);
        Object instance = new Object();
        manager.add(instance, 4L);
        java.lang.ref.WeakReference<Object> reference = manager.weakInstances.get(4L);
        reference.enqueue();
        new TaskRunnable(5, manager).run();
        assertTrue(manager.strongInstances.isEmpty());
        assertEquals(Arrays.asList("dev.flutter.pigeon.webview_flutter_android.PigeonInternalInstanceManager.removeStrongReference"), sent);
    }
}
