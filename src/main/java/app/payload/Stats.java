package app.payload;

import org.json.JSONObject;

/**
 * The delivery stats of in-app campaigns as stored: campaign id to the reasons counted for it.
 */
public final class Stats {
    public final JSONObject stats;

    public Stats(JSONObject stats) {
        this.stats = stats;
    }

    @Override
    public String toString() {
        return "Stats(stats=" + stats + ")";
    }
}
