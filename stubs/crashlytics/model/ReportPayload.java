// Stands for Firebase Crashlytics' CrashlyticsReport: the serialized crash report handed to DataTransport.
package crashlytics.model;

public final class ReportPayload {
    public final String json;

    public ReportPayload(String json) {
        this.json = json;
    }
}
