package D7;

import org.json.JSONObject;

/**
 * An in-app stats upload request: d is its request id, stats the stats it carries.
 */
public final class x_2 {
    public final String d;
    public final JSONObject stats;

    public x_2(String requestId, JSONObject stats) {
        this.d = requestId;
        this.stats = stats;
    }
}
