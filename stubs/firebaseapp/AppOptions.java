// Stand-in for com.google.firebase.FirebaseOptions: the identifiers a Firebase app is set up with, in the order of
// its constructor (application id, API key, database URL, GA tracking id, GCM sender id, storage bucket, project id).
package firebaseapp;

public final class AppOptions {
    public final String applicationId;
    public final String apiKey;
    public final String databaseUrl;
    public final String gaTrackingId;
    public final String gcmSenderId;
    public final String storageBucket;
    public final String projectId;

    public AppOptions(String applicationId, String apiKey, String databaseUrl, String gaTrackingId, String gcmSenderId,
            String storageBucket, String projectId) {
        this.applicationId = applicationId;
        this.apiKey = apiKey;
        this.databaseUrl = databaseUrl;
        this.gaTrackingId = gaTrackingId;
        this.gcmSenderId = gcmSenderId;
        this.storageBucket = storageBucket;
        this.projectId = projectId;
    }
}
