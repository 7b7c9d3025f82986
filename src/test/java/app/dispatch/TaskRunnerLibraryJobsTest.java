/*
 * Tests TaskRunner on jobs that belong to the bundled libraries: app deletion, crash-report
 * flushing, back handling, value and snapshot delivery, background messages, work scheduling
 * pieces and media playback updates. Each case builds a TaskRunner from a target, a number that
 * picks the job, and an argument, calls run synchronously, and then checks the target or a latch,
 * listener list or future that the job touches. Several jobs are checked on both a normal and a
 * failing or incomplete input, to show what still happens when a step throws or a condition is not
 * yet met.
 */
package app.dispatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.activity.OnBackPressedDispatcher;
import androidx.fragment.app.FragmentActivity;

import androidx.work.ListenableWorker;
import androidx.work.impl.model.WorkGenerationalId;
import androidx.work.impl.model.WorkSpec;

import com.google.android.datatransport.Encoding;
import com.google.android.datatransport.Event;
import com.google.android.datatransport.Transport;
import com.google.android.datatransport.cct.CctBackendFactory;
import com.google.android.datatransport.runtime.TransportRuntime;
import com.google.android.gms.tasks.TaskCompletionSource;

import crashlytics.common.OnDemandCounter;
import crashlytics.reporting.ReportRateLimiter;
import crashlytics.settings.RateLimitSettings;

import emitters.ValueSink;

import constraints.ConstraintTracker;

import executor.SequentialExecutor;

import firebaseapp.AppInstance;

import futures.FutureCancellation;
import futures.SettableResultFuture;

import io.flutter.plugins.firebase.messaging.FlutterFirebaseMessagingBackgroundService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import media.MediaTimeline;

import mediautil.ValueSource;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import observers.SnapshotObserver;

import plugin.PluginState;

import player.CompositeTimeline;
import player.MediaPlayerCore;
import player.PendingMessage;
import player.PlaybackError;
import player.PlaybackLoop;
import player.PlaybackState;
import player.SourceHolder;

import session.SessionSnapshot;

import source.MediaPeriodId;

import workimpl.ConstraintTrackingWorker;
import workimpl.WorkLauncher;
import workimpl.WorkProcessor;
import workimpl.WorkToken;
import workimpl.WorkerRunner;

import actions.TimeLimitHandler;

import app.layout.anchor.AnchorInfo;

@RunWith(RobolectricTestRunner.class)
public class TaskRunnerLibraryJobsTest {

    @Test
    public void firebaseAppIsDeletedAndTheTaskCompleted() throws Exception {
        // Creating the AppInstance registers it under this name, so job 9 can find it and delete
        // it.
        new AppInstance("to-delete", null, true);
        TaskCompletionSource<Object> done = new TaskCompletionSource<>();
        new TaskRunner("to-delete", 9, done).run();
        assertTrue(done.getTask().isSuccessful());
        // After deletion the name no longer resolves.
        assertThrows(IllegalStateException.class, () -> AppInstance.getInstance("to-delete"));

        TaskCompletionSource<Object> missing = new TaskCompletionSource<>();
        new TaskRunner("never-made", 9, missing).run();
        // For a name that was never registered, the job fails the task with the lookup error
        // instead of throwing.
        assertTrue(missing.getTask().getException() instanceof IllegalStateException);
    }

    @Test
    public void queuedUrgentCrashReportsAreFlushedAndTheWaiterReleased() throws Exception {
        TransportRuntime.initialize(RuntimeEnvironment.getApplication());
        // the upload backend named "cct" in the manifest's backend metadata
        Transport<String> transport = TransportRuntime.getInstance().newFactory("cct").getTransport("crash", String.class, Encoding.of("proto"), String::getBytes);
        CountDownLatch stored = new CountDownLatch(1);
        // The test waits until the transport has stored the urgent event, so that the flush below
        // has something queued to send.
        transport.schedule(Event.ofUrgent("report-1"), error -> stored.countDown());
        assertTrue(stored.await(5, TimeUnit.SECONDS));
        CountDownLatch waiter = new CountDownLatch(1);
        // Job 2 flushes the queued reports through the rate limiter and releases the waiter once
        // the send is done.
        new TaskRunner(new ReportRateLimiter(transport, new RateLimitSettings(10, 1.2, 60), new OnDemandCounter()), 2, waiter).run();
        assertEquals(Arrays.asList("report-1"), CctBackendFactory.sent);
        assertEquals(0, waiter.getCount());
    }

    @Test
    public void theBackGestureGoesToTheDispatcherOnceTheActivityIsCreated() {
        // Enabling the platform back callback is needed for the activity's window to route back
        // gestures through OnBackInvokedDispatcher.
        RuntimeEnvironment.getApplication().getApplicationInfo().setEnableOnBackInvokedCallback(true);
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class);
        List<String> backs = new ArrayList<>();
        // Job 1 is run before setup, on an activity that is not created yet, so the dispatcher
        // must be attached once the activity is created.
        new TaskRunner(controller.get(), 1, new OnBackPressedDispatcher(() -> backs.add("back"))).run();
        controller.setup();
        // The top back callback of the window is called directly to act out a back gesture, which
        // must reach the dispatcher's fallback.
        controller.get().getWindow().getDecorView().getViewRootImpl().getOnBackInvokedDispatcher().getTopCallback().onBackInvoked();
        assertEquals(Arrays.asList("back"), backs);
    }

    @Test
    public void valuesAndSnapshotsAreHandedToTheirObservers() {
        List<Object> received = new ArrayList<>();
        new TaskRunner((ValueSink) received::add, 3, "value").run();
        SessionSnapshot snapshot = new SessionSnapshot("state");
        // Job 15 hands the plugin state's snapshot to the observer, after job 3 has given the sink
        // its value, so the list shows both in that order.
        new TaskRunner(new PluginState(snapshot), 15, (SnapshotObserver) received::add).run();
        assertEquals(Arrays.asList("value", snapshot), received);
    }

    @Test
    public void backgroundMessageIsHandedOnAndTheLatchReleased() {
        CountDownLatch latch = new CountDownLatch(1);
        // With no background channel set, the message cannot be passed on, yet the latch must
        // still be counted down so a waiter is not blocked.
        FlutterFirebaseMessagingBackgroundService.C.backgroundChannel = null;
        new TaskRunner(new Intent().putExtra("k", "v"), 11, latch).run();
        assertEquals(0, latch.getCount());
    }

    @Test
    public void workManagerPiecesRunInOrderAndPassOnCancellation() {
        List<String> order = new ArrayList<>();
        SequentialExecutor serial = new SequentialExecutor(Runnable::run);
        serial.execute(() -> order.add("a"));
        // A task that throws passes its error to the caller, but the executor keeps running later
        // tasks in order.
        assertThrows(IllegalStateException.class, () -> serial.execute(() -> {
            order.add("b");
            throw new IllegalStateException("b fails");
        }));
        serial.execute(() -> order.add("c"));
        assertEquals(Arrays.asList("a", "b", "c"), order);

        WorkProcessor processor = new WorkProcessor();
        List<Object> executed = new ArrayList<>();
        processor.listeners.add((id, reschedule) -> executed.add(id.getWorkSpecId() + reschedule));
        // Job 6 tells each execution listener about the finished work id with reschedule false.
        new TaskRunner(processor, 6, new WorkGenerationalId("spec", 0)).run();
        assertEquals(Arrays.asList("specfalse"), executed);

        WorkerRunner runner = new WorkerRunner(new WorkSpec("spec", "app.SyncWorker"));
        SettableResultFuture inner = new SettableResultFuture();
        // While the runner's own future is still pending, job 7 leaves the inner future alone.
        new TaskRunner(runner, 7, inner).run();
        assertFalse(inner.isCancelled());
        runner.resultFuture.cancel(true);
        // After the runner's future is cancelled, running job 7 again passes the cancellation on
        // to the inner future.
        new TaskRunner(runner, 7, inner).run();
        assertTrue(inner.isCancelled());

        WorkLauncher launcher = new WorkLauncher();
        WorkToken token = new WorkToken(new WorkGenerationalId("spec", 1));
        new TaskRunner(new TimeLimitHandler(launcher), 8, token).run();
        assertSame(token, launcher.stopped.get(0));
        // Job 8 stops the token's work and records the stop reason the handler passes, here 3.
        assertEquals(Integer.valueOf(3), launcher.reasons.get(0));

        List<Object> states = new ArrayList<>();
        // Job 12 hands the tracker's current state to each constraint listener.
        new TaskRunner(Arrays.asList((androidx.work.impl.constraints.ConstraintListener<Object>) states::add), 12, new ConstraintTracker(Boolean.TRUE)).run();
        assertEquals(Arrays.asList(Boolean.TRUE), states);
    }

    @Test
    public void constraintWorkerRetriesWhileConstraintsAreUnmetElseForwards() {
        ConstraintTrackingWorker unmet = new ConstraintTrackingWorker();
        unmet.A = true;
        // With constraints unmet (flag A), the worker's result future B is set to Retry instead of
        // starting the inner work.
        new TaskRunner(unmet, 99, new SettableResultFuture()).run();
        assertTrue(unmet.B.value instanceof ListenableWorker.Result.Retry);

        ConstraintTrackingWorker met = new ConstraintTrackingWorker();
        SettableResultFuture inner = new SettableResultFuture();
        new TaskRunner(met, 99, inner).run();
        // With constraints met, the inner work's result is copied into B.
        inner.set(ListenableWorker.Result.success());
        assertEquals(ListenableWorker.Result.success(), met.B.value);
        inner.cancel(false);
        // Cancelling the inner future after it has completed does not replace B's value with a
        // cancellation.
        assertFalse(met.B.value instanceof FutureCancellation);
    }

    @Test
    public void mediaPiecesReportNetworkTypeAndApplyPlaybackUpdatesWhenAllAcked() {
        List<Integer> types = new ArrayList<>();
        // Job 16 hands the source's value to the consumer.
        new TaskRunner(new ValueSource(2), 16, (consumers.ValueConsumer) types::add).run();
        assertEquals(Arrays.asList(2), types);

        MediaTimeline child = new MediaTimeline();
        child.periodPositionsInWindowUs.put("p", 5_000_000L);
        PlaybackState old = new PlaybackState(new MediaTimeline(), new MediaPeriodId("p", -1), 0, 0);
        MediaPlayerCore player = new MediaPlayerCore(old);
        player.holders.add(new SourceHolder());
        // Three acks are pending; an update only takes effect once they have all been counted.
        player.pendingAcks = 3;
        PlaybackState next = new PlaybackState(new CompositeTimeline(child), new MediaPeriodId("p", -1), 2_000_000L, 0);
        AnchorInfo update = new AnchorInfo(next);
        // This update accounts for 2 of the 3 acks, leaving 1, so the player state and its update
        // count stay unchanged.
        update.advance(2);
        update.valid = true;
        update.coordinate = 1;
        new TaskRunner(player, 20, update).run();
        assertEquals(0, player.updates);
        assertEquals(1, player.pendingAcks);

        AnchorInfo last = new AnchorInfo(next);
        last.advance(1);
        // The last ack brings the count to zero, so the pending state is applied and the child
        // timeline is handed to the source holder.
        new TaskRunner(player, 20, last).run();
        assertEquals(1, player.updates);
        assertSame(next, player.state);
        assertSame(child, player.holders.get(0).timeline);
        assertTrue(player.lastPositionDiscontinuity);
        assertEquals(1, player.lastDiscontinuityReason);
        // The discontinuity position is the 2,000,000 us period position plus the period's
        // 5,000,000 us offset in its window, which is 7,000,000 us.
        assertEquals(7_000_000L, player.lastDiscontinuityPositionUs);
    }

    @Test
    public void playerMessageIsMarkedProcessedEvenWhenItsTargetFails() {
        PendingMessage ok = new PendingMessage((type, payload) -> { }, 1, "x");
        new TaskRunner(new PlaybackLoop(), 21, ok).run();
        assertTrue(ok.isProcessed());
        PendingMessage failing = new PendingMessage((type, payload) -> {
            throw new PlaybackError("bad");
        }, 1, "x");
        // The target's error is passed up as a RuntimeException, but the message must still be
        // marked processed so waiters are not blocked.
        assertThrows(RuntimeException.class, () -> new TaskRunner(new PlaybackLoop(), 21, failing).run());
        assertTrue(failing.isProcessed());
    }
}
