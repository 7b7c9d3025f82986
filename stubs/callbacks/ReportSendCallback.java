// Stands for the scheduling callback lambda of Firebase Crashlytics' ReportQueue.sendReport: a failure fails the
// task; on success a startup report first flushes the queued reports at HIGHEST priority (on a new thread, waiting
// at most 2 s), then the task completes with the report.
package callbacks;

import app.dispatch.TaskRunner;

import com.google.android.datatransport.TransportScheduleCallback;
import com.google.android.gms.tasks.TaskCompletionSource;

import crashlytics.common.SessionReport;
import crashlytics.reporting.ReportRateLimiter;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public final class ReportSendCallback implements TransportScheduleCallback {
    public final ReportRateLimiter limiter;
    public final TaskCompletionSource tcs;
    public final boolean isStartup;
    public final SessionReport report;

    public ReportSendCallback(ReportRateLimiter limiter, TaskCompletionSource tcs, boolean isStartup, SessionReport report) {
        this.limiter = limiter;
        this.tcs = tcs;
        this.isStartup = isStartup;
        this.report = report;
    }

    @Override
    public void onSchedule(Exception error) {
        if (error != null) {
            tcs.trySetException(error);
            return;
        }
        if (isStartup) {
            CountDownLatch latch = new CountDownLatch(1);
            new Thread(new TaskRunner(limiter, 2, latch)).start();
            try {
                latch.await(2, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        tcs.trySetResult(report);
    }
}
