/*
 * Runs TaskRunnable in four library roles and checks each effect where that library delivers it:
 * an event-stream error decoded on the Dart side of a channel, a media event reaching a listener
 * through the main looper, an unknown transport backend reported to the scheduling callback, and
 * per-session metadata files written under the app's files directory. Each test first wires up the
 * real channel, dispatcher, scheduler or store, so the task only has to run once before its result
 * is read.
 */
package webview.callbacks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.google.android.datatransport.runtime.TransportContext;

import io.flutter.embedding.engine.dart.DartMessenger;
import io.flutter.plugin.common.EventChannel;
import io.flutter.plugin.common.FlutterException;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.StandardMethodCodec;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import metadata.MetadataHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import persistence.MetadataStore;
import persistence.SessionFiles;

import playback.ListenerDispatcher;

import scheduler.EventScheduler;

import streams.EventForwarder;

/** The library roles of TaskRunnable, each on its library's stand-in or served package. */
@RunWith(RobolectricTestRunner.class)
public class LibraryTasksTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void eventStreamErrorReachesDart() {
        DartMessenger messenger = new DartMessenger();
        EventForwarder forwarder = new EventForwarder();
        new EventChannel(messenger, "events").setStreamHandler(forwarder);
        List<Object> dart = new ArrayList<>();
        // The peer plays the Dart side: decoding the envelope either returns a success value or
        // throws FlutterException, whose code, message and details are joined with slashes so one
        // string records the error.
        messenger.peer.setMessageHandler("events", (message, reply) -> {
            try {
                dart.add(StandardMethodCodec.INSTANCE.decodeEnvelope(message));
            } catch (FlutterException e) {
                dart.add(e.code + "/" + e.getMessage() + "/" + e.details);
            }
        });
        // The listen call opens the stream, so the error the task emits next travels to the peer
        // as an error envelope.
        messenger.peer.send("events", StandardMethodCodec.INSTANCE.encodeMethodCall(new MethodCall("listen", null)));
        new TaskRunnable(forwarder, "E1", "failed", 7, 4).run();
        // The task's E1, failed and 7 come back in that order as code, message and details.
        assertEquals(Collections.singletonList("E1/failed/7"), dart);
    }

    @Test
    public void mediaEventGoesToTheListenerWithTheWindowIndex() {
        List<Object> seen = new ArrayList<>();
        P0.A_2 period = new P0.A_2("uid", 4L);
        ListenerDispatcher dispatcher = new ListenerDispatcher(3, period);
        dispatcher.addEventListener(new Handler(Looper.getMainLooper()), new P0.F_2() {
            @Override
            public void b(int windowIndex, P0.A_2 periodId, M0.g_2 mediaLoadData) {
                seen.add(windowIndex);
                seen.add(periodId);
                seen.add(mediaLoadData.trackType);
            }
        });
        // Delivery goes through the handler registered on the main looper, so the looper is idled
        // before the listener's values are checked.
        dispatcher.downstreamFormatChanged(new M0.g_2(1, 2));
        shadowOf(Looper.getMainLooper()).idle();
        // The 3 comes from the dispatcher's constructor, the period is the same object passed in,
        // and the 2 comes from the load data.
        assertEquals(java.util.Arrays.asList(3, period, 2), seen);
    }

    @Test
    public void unknownTransportBackendIsReportedToTheCallback() {
        List<Exception> results = new ArrayList<>();
        // The lookup returns null for every backend name, so cct cannot be resolved; Runnable::run
        // executes the work on the calling thread, which lets the result be read right after
        // schedule returns.
        EventScheduler scheduler = new EventScheduler(Runnable::run, name -> null, null, null, null);
        scheduler.schedule(TransportContext.builder().setBackendName("cct").build(), null, results::add);
        assertEquals("Transport backend 'cct' is not registered", results.get(0).getMessage());
    }

    @Test
    public void sessionMetadataIsWrittenPerSession() throws Exception {
        File root = new File(context.getFilesDir(), "crash");
        MetadataStore store = new MetadataStore(new SessionFiles(root));
        MetadataHolder holder = new MetadataHolder(store);
        holder.userIdRef.set("user-7", true);
        // s1 names the session whose files are checked: the user id set above must appear in
        // user-data, the map must appear as JSON in keys, and with an empty list no rollouts-state
        // file is expected.
        new TaskRunnable(holder, "s1", Collections.singletonMap("k", "v"), Collections.emptyList(), 8).run();
        assertTrue(new String(Files.readAllBytes(store.files.getSessionFile("s1", "user-data").toPath())).contains("user-7"));
        assertTrue(new String(Files.readAllBytes(store.files.getSessionFile("s1", "keys").toPath())).contains("\"k\":\"v\""));
        assertTrue(!store.files.getSessionFile("s1", "rollouts-state").exists());
    }
}
