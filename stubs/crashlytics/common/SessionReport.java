// Stands for Firebase Crashlytics' CrashlyticsReportWithSessionId: a report payload with its session and report ids.
package crashlytics.common;

import crashlytics.model.ReportPayload;

public final class SessionReport {
    public final ReportPayload payload;
    public final String sessionId;
    public final String reportId;

    public SessionReport(ReportPayload payload, String sessionId, String reportId) {
        this.payload = payload;
        this.sessionId = sessionId;
        this.reportId = reportId;
    }
}
