/*
 * Robolectric tests of TaskRunnable jobs that sit inside libraries: WorkManager run completion,
 * emoji font loading, fragment transition steps, synthesized Flutter key events, a loader
 * continuation and a control payload send. Each test hands the job fakes or recorders and checks
 * the single effect the job should have.
 */
package app.tasks2;

import static org.junit.Assert.*;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import androidx.core.app.SharedElementCallback;
import androidx.emoji2.text.EmojiCompat;
import androidx.emoji2.text.MetadataRepo;
import androidx.fragment.app.C0_2;
import androidx.fragment.app.F_2;
import androidx.fragment.app.e_2;
import androidx.fragment.app.m_2;
import androidx.work.impl.model.WorkGenerationalId;
import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.utils.futures.SettableFuture;
import components.EmojiLoader;
import dispatch.DispatchTarget;
import holders.Holder;
import input.KeyData;
import io.flutter.plugin.common.BinaryMessenger;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import loading.Header;
import loading.LoadRequest;
import loading.LoadTarget;
import loading.LoadTask;
import loading.Loader;
import loading.Session;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import payloads.ControlPayload;
import platform.KeyDispatcher;
import scheduling.WorkProcessor;
import scheduling.WorkRunner;
import senders.PayloadSender;

@RunWith(RobolectricTestRunner.class)
public class LibraryJobsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void aFinishedWorkRunIsRemovedAndItsListenersTold() {
        WorkProcessor processor = new WorkProcessor();
        List<String> executed = new ArrayList<>();
        // Each notice is recorded as "id reschedule", e.g. "work-1 false".
        processor.listeners.add((WorkGenerationalId id, boolean reschedule) -> executed.add(id.getWorkSpecId() + " " + reschedule));
        WorkRunner runner = new WorkRunner(new WorkSpec("work-1", "app.SyncWorker"));
        processor.addRunner("work-1", runner);
        SettableFuture<Boolean> result = SettableFuture.create();
        // The future is already complete, so the job reads its result at once.
        result.set(false);
        // A finished run, even one returning false, is reported without a reschedule and its
        // runner removed.
        new TaskRunnable(processor, result, runner, 22).run();
        assertEquals(List.of("work-1 false"), executed);
        assertEquals(null, processor.getRunner("work-1"));

        // a failed run asks to be rescheduled, and a newer runner under the id stays
        WorkRunner newer = new WorkRunner(new WorkSpec("work-1", "app.SyncWorker"));
        processor.addRunner("work-1", newer);
        SettableFuture<Boolean> failed = SettableFuture.create();
        // A future that failed with an exception makes the job ask for a reschedule.
        failed.setException(new IllegalStateException("worker crashed"));
        new TaskRunnable(processor, failed, runner, 22).run();
        assertEquals("work-1 true", executed.get(1));
        // The runner that finished is the older one, so the newer runner under the same id is left
        // registered.
        assertSame(newer, processor.getRunner("work-1"));
    }

    @Test
    public void withoutAnEmojiFontProviderTheLoadFailsAndThePoolStops() {
        // No core threads, at most one, idle threads kept one second.
        ThreadPoolExecutor pool = new ThreadPoolExecutor(0, 1, 1, TimeUnit.SECONDS, new LinkedBlockingQueue<>());
        List<Throwable> failures = new ArrayList<>();
        EmojiCompat.MetadataRepoLoaderCallback callback = new EmojiCompat.MetadataRepoLoaderCallback() {
            public void onLoaded(MetadataRepo repo) {
            }

            public void onFailed(Throwable throwable) {
                failures.add(throwable);
            }
        };
        new TaskRunnable(new EmojiLoader(context), callback, pool, 17).run();
        // Without a font provider the callback gets this failure message, and the job shuts the
        // pool down after it.
        assertEquals("EmojiCompat font provider not available on this device.", failures.get(0).getMessage());
        assertTrue(pool.isShutdown());
    }

    @Test
    public void fragmentTransitionsEndAndReadTheRightCallback() {
        FrameLayout container = new FrameLayout(context);
        View child = new View(context);
        container.addView(child);
        container.startViewTransition(child);
        List<e_2> completed = new ArrayList<>();
        e_2 animation = new e_2(new e_2.Info(completed::add));
        // The Info callback records the animation it is given, so one entry shows the job reported
        // completion.
        new TaskRunnable(container, child, animation, 14).run();
        assertEquals(List.of(animation), completed);

        List<String> read = new ArrayList<>();
        C0_2 entering = new C0_2(fragment(read, "in"));
        C0_2 leaving = new C0_2(fragment(read, "out"));
        // With true the job reads the leaving fragment's callback and with false the entering
        // one's, giving the order "out" then "in".
        new TaskRunnable(entering, leaving, new m_2(true), 15).run();
        new TaskRunnable(entering, leaving, new m_2(false), 15).run();
        assertEquals(List.of("out", "in"), read);
    }

    /**
     * A fragment whose enter-transition getter records its name and returns null, so the test sees
     * which fragment was asked.
     */
    private static F_2 fragment(List<String> read, String name) {
        return new F_2() {
            public SharedElementCallback getEnterTransitionCallback() {
                read.add(name);
                return null;
            }
        };
    }

    @Test
    public void aSynthesizedKeyUpGoesToTheEngine() {
        List<ByteBuffer> sent = new ArrayList<>();
        // Fails the test if anything is sent on a channel other than flutter/keydata.
        BinaryMessenger messenger = new BinaryMessenger() {
            public void send(String channel, ByteBuffer message) {
                send(channel, message, null);
            }

            public void send(String channel, ByteBuffer message, BinaryReply callback) {
                assertEquals("flutter/keydata", channel);
                sent.add(message);
            }

            public void setMessageHandler(String channel, BinaryMessageHandler handler) {
            }
        };
        // Down time 0, event time 7 ms, a key-up of KEYCODE_A with no repeats.
        KeyEvent event = new KeyEvent(0L, 7L, KeyEvent.ACTION_UP, KeyEvent.KEYCODE_A, 0);
        new TaskRunnable(new KeyDispatcher(messenger), new KeyData(0x70004L, 0x61L), event, 13).run();
        // The key data packet is little-endian, with one long per eight bytes.
        ByteBuffer data = sent.get(0).order(ByteOrder.LITTLE_ENDIAN);
        // The event time in microseconds: 7 ms times 1000 gives 7000.
        assertEquals(7000L, data.getLong(0));
        assertEquals(1L, data.getLong(8));
        // The two codes passed in KeyData come out unchanged at offsets 16 and 24.
        assertEquals(0x70004L, data.getLong(16));
        assertEquals(0x61L, data.getLong(24));
    }

    @Test
    public void aLoaderContinuationCachesTheHeaderAndProceeds() {
        Loader loader = new Loader(new Session());
        LoadTarget target = new LoadTarget(loader);
        // The task reaches its target only through this holder.
        Holder holder = new Holder();
        holder.value = target;
        Header header = new Header("Range: bytes=0-");
        // The job sets the target's id to the request id, caches the header under the request's
        // key 7, marks headers as changed and proceeds once.
        new TaskRunnable(new LoadTask(holder), "request-1", new LoadRequest(7, header), 4).run();
        assertEquals("request-1", target.id);
        assertSame(header, loader.session.headerCache.entries.get(7));
        assertTrue(loader.headersChanged);
        assertEquals(1, loader.proceeded);
    }

    @Test
    public void aControlPayloadIsSentToItsTarget() {
        PayloadSender sender = new PayloadSender();
        new TaskRunnable(new DispatchTarget(3, "player"), sender, new ControlPayload("pause"), 5).run();
        // The sender records "id:name:payload", here 3, player and pause.
        assertEquals(List.of("3:player:pause"), sender.sent);
    }
}
