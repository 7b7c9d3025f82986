// Stand-in for Crashlytics' SessionReportingCoordinator.persistEvent: writes one event as a file
// "<session>_<type>_<n>" in its folder (thread, time, keys, stack trace); a session's log lines go to
// "<session>_log".
package reporting;

import android.util.Log;

import crashevent.NonFatalEvent;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;

/**
 * Event files share one counter across sessions that restarts at zero for each instance. Unlike
 * Crashlytics, events are written as plain text and includeAllThreads is ignored.
 */
public final class ReportPersister {
    public final File folder;
    private int count;

    public ReportPersister(File folder) {
        this.folder = folder;
    }

    public synchronized void persist(Throwable error, Thread thread, String type, NonFatalEvent event, boolean includeAllThreads) {
        folder.mkdirs();
        File file = new File(folder, event.sessionId + "_" + type + "_" + (count++));
        try (PrintWriter out = new PrintWriter(new FileWriter(file))) {
            out.println("thread=" + thread.getName());
            out.println("time=" + event.timestampSeconds);
            out.println("keys=" + event.keys);
            error.printStackTrace(out);
        } catch (IOException e) {
            Log.e("FirebaseCrashlytics", "Could not persist event for session " + event.sessionId, e);
        }
    }

    public synchronized void log(String sessionId, String message) {
        folder.mkdirs();
        try (PrintWriter out = new PrintWriter(new FileWriter(new File(folder, sessionId + "_log"), true))) {
            out.println(message);
        } catch (IOException e) {
            Log.e("FirebaseCrashlytics", "Could not write log for session " + sessionId, e);
        }
    }
}
