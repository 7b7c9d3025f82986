// Stand-in for Crashlytics' CrashlyticsCore: its controller; as the app's error recorder it keeps each
// logged line as the open session's log.
package crashreport;

import app.tasks2.ErrorRecorder;

public final class CrashReporter implements ErrorRecorder {
    public final CrashController controller;

    public CrashReporter(CrashController controller) {
        this.controller = controller;
    }

    @Override
    public void record(String name, String message, Object extra) {
        String sessionId = controller.getCurrentSessionId();
        if (sessionId != null) {
            controller.persister.log(sessionId, message);
        }
    }
}
