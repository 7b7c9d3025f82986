package D7;

import org.json.JSONObject;

/**
 * An in-app stats upload request: its request id and the stats it carries.
 */
public final class StatsUploadRequest {
    public final String requestId;
    public final JSONObject stats;

    public StatsUploadRequest(String requestId, JSONObject stats) {
        this.requestId = requestId;
        this.stats = stats;
    }
}
