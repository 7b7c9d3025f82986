// Stand-in for Crashlytics' CrashlyticsController: the open session, the uncaught-exception
// handler and the report persister.
package crashreport;

import reporting.ReportPersister;

public final class CrashController {
    public final ExceptionHandler exceptionHandler;
    public final ReportPersister persister;
    public volatile String currentSessionId;

    public CrashController(ExceptionHandler exceptionHandler, ReportPersister persister) {
        this.exceptionHandler = exceptionHandler;
        this.persister = persister;
    }

    public String getCurrentSessionId() {
        return currentSessionId;
    }
}
