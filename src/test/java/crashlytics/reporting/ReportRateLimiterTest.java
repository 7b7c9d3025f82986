/*
 * Checks a report rate limiter against a recording transport. One test covers sending: a report is
 * scheduled at the highest priority with its payload, and the caller's task completes with the
 * report or fails with the transport's error. The other covers how the available capacity changes
 * with queue fill and elapsed time. That test sets the limiter's package-visible queue,
 * queueCapacity and lastUpdateMs fields directly instead of sending reports.
 */
package crashlytics.reporting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.google.android.datatransport.Event;
import com.google.android.datatransport.Priority;
import com.google.android.datatransport.Transport;
import com.google.android.datatransport.TransportScheduleCallback;
import com.google.android.gms.tasks.TaskCompletionSource;

import crashlytics.common.OnDemandCounter;
import crashlytics.common.SessionReport;
import crashlytics.model.ReportPayload;
import crashlytics.settings.RateLimitSettings;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ReportRateLimiterTest {

    /** A transport that keeps what is scheduled and answers with the given error. */
    private static final class RecordingTransport implements Transport<Object> {
        final List<Event<Object>> events = new ArrayList<>();
        /**
         * Error handed to each schedule callback. It starts null, which the first send in the
         * sending test runs with and expects to succeed.
         */
        Exception answer;

        @Override
        public void send(Event<Object> event) {
            events.add(event);
        }

        @Override
        public void schedule(Event<Object> event, TransportScheduleCallback callback) {
            events.add(event);
            // The callback runs synchronously inside schedule. The sending test reads its task
            // right after sendReport returns and relies on this immediate answer.
            callback.onSchedule(answer);
        }
    }

    @Test
    public void reportIsScheduledUrgentlyAndCompletesTheTask() {
        RecordingTransport transport = new RecordingTransport();
        ReportRateLimiter limiter = new ReportRateLimiter(transport, new RateLimitSettings(10, 1.2, 60), new OnDemandCounter());
        SessionReport report = new SessionReport(new ReportPayload("{}"), "session", "report-1");
        TaskCompletionSource<Object> tcs = new TaskCompletionSource<>();
        limiter.sendReport(report, tcs);
        assertEquals(Priority.HIGHEST, transport.events.get(0).getPriority());
        assertSame(report.payload, transport.events.get(0).getPayload());
        // With no error, the task completes with the report object itself, not its payload.
        assertSame(report, tcs.getTask().getResult());

        // Setting an error makes the next schedule fail, and the second task must carry that exact
        // exception.
        transport.answer = new IllegalStateException("upload refused");
        TaskCompletionSource<Object> failed = new TaskCompletionSource<>();
        limiter.sendReport(report, failed);
        assertSame(transport.answer, failed.getTask().getException());
    }

    @Test
    public void capacityRisesWhileTheQueueIsFullAndFallsOtherwise() {
        ReportRateLimiter limiter = new ReportRateLimiter(new RecordingTransport(), new RateLimitSettings(2.7, 1.2, 1), new OnDemandCounter());
        // A first setting of 2.7 is expected to give a queue capacity of 2, the fraction dropped.
        assertEquals(2, limiter.queueCapacity);
        // Straight after construction, with an empty queue, nothing is available.
        assertEquals(0, limiter.getAvailableCapacity());
        limiter.queue.add((Runnable) () -> { });
        limiter.queue.add((Runnable) () -> { });
        // With the queue at its capacity of 2 and the last update backdated by 2.5 s, the expected
        // available capacity is 2.
        limiter.lastUpdateMs = System.currentTimeMillis() - 2_500;
        assertEquals(2, limiter.getAvailableCapacity());
        limiter.queue.clear();
        // With the queue emptied and the last update 1.5 s back, the expected available capacity
        // is 1.
        limiter.lastUpdateMs = System.currentTimeMillis() - 1_500;
        assertEquals(1, limiter.getAvailableCapacity());

        ReportRateLimiter noInterval = new ReportRateLimiter(new RecordingTransport(), new RateLimitSettings(1, 1, 0), new OnDemandCounter());
        // A third setting of 0 is expected to make getAvailableCapacity throw ArithmeticException
        // rather than return a value.
        assertThrows(ArithmeticException.class, noInterval::getAvailableCapacity);
    }
}
