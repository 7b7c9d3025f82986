/*
 * Throttles crash report sending with a single-thread executor whose bounded queue is sized from
 * the rate limit settings, and sends each report as an urgent event through Google DataTransport.
 * getAvailableCapacity keeps a capacity counter that moves by whole refill intervals of elapsed
 * wall-clock time. sendReport schedules the event and leaves the outcome to a ReportSendCallback
 * holding the completion source.
 */
package crashlytics.reporting;

import android.os.SystemClock;
import android.util.Log;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import crashlytics.common.OnDemandCounter;

import callbacks.ReportSendCallback;

import crashlytics.common.SessionReport;
import crashlytics.model.ReportPayload;
import crashlytics.settings.RateLimitSettings;

import com.google.android.datatransport.Event;
import com.google.android.datatransport.Transport;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class ReportRateLimiter {
    public final ThreadPoolExecutor executor;

    public final Transport transport;

    public final OnDemandCounter logger;

    public final ArrayBlockingQueue queue;

    public final long refillIntervalMs;

    public final int queueCapacity;
    public final double maxCapacity;
    public final double refillRate;
    public final long startTimeMs;
    public long lastUpdateMs;
    public int currentCapacity;

    public ReportRateLimiter(final Transport transport, final RateLimitSettings rateLimit, final OnDemandCounter logger) {
        this.maxCapacity = rateLimit.maxCapacity;
        this.refillRate = rateLimit.refillRate;
        this.refillIntervalMs = rateLimit.refillIntervalSeconds * 1000L;
        this.transport = transport;
        this.logger = logger;

        startTimeMs = SystemClock.elapsedRealtime();

        // The double capacity is truncated, so 10.9 gives a queue of 10 slots; the executor runs
        // at most one task at a time with that queue behind it.
        queueCapacity = (int) maxCapacity;
        queue = new ArrayBlockingQueue(queueCapacity);
        executor = new ThreadPoolExecutor(1, 1, 0L, TimeUnit.MILLISECONDS, queue);

        currentCapacity = 0;

        lastUpdateMs = 0L;
    }

    /**
     * The first call only records the time, so its elapsed time is zero. Each whole
     * refillIntervalMs that has passed counts once: with a 60000 ms interval and 150000 ms
     * elapsed, refillAmount is 2. A full queue raises capacity by that amount, up to 100;
     * otherwise capacity drops toward 0. A zero interval makes the long division throw
     * ArithmeticException.
     */
    public final int getAvailableCapacity() {
        if (lastUpdateMs == 0L) {
            lastUpdateMs = System.currentTimeMillis();
        }

        final long currentUpdatedMs = System.currentTimeMillis();
        final long elapsedTimeMs = currentUpdatedMs - lastUpdateMs;
        final int refillAmount = (int) (elapsedTimeMs / refillIntervalMs);

        final int newCapacity;
        if (queue.size() == queueCapacity) {
            newCapacity = Math.min(100, currentCapacity + refillAmount);
        } else {
            newCapacity = Math.max(0, currentCapacity - refillAmount);
        }

        // The timestamp moves only when the value changes, so short gaps add up until a full
        // interval passes, and the partial remainder is dropped at each change.
        if (currentCapacity != newCapacity) {
            currentCapacity = newCapacity;
            lastUpdateMs = System.currentTimeMillis();
        }

        return currentCapacity;
    }

    public final void sendReport(final SessionReport report, final TaskCompletionSource tcs) {
        final String prefix = "Sending report through Google DataTransport: ";
        final String message = prefix + report.reportId;
        if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
            Log.d("FirebaseCrashlytics", message, null);
        }

        // True only when the report is sent within 2000 ms of this limiter's construction,
        // measured on the elapsed-realtime clock; the value is passed on to the callback.
        final boolean isSystemClockCorrect = SystemClock.elapsedRealtime() - startTimeMs < 2000;
        final ReportPayload payload = report.payload;

        final Event event = Event.ofUrgent(payload);
        final ReportSendCallback callback = new ReportSendCallback(this, tcs, isSystemClockCorrect, report);

        transport.schedule(event, callback);
    }
}
