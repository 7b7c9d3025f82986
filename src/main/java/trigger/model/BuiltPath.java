package trigger.model;

import org.json.JSONObject;

/**
 * A campaign handed to the trigger evaluator: its id, its trigger JSON and its expiry time.
 */
public final class BuiltPath {
    public final String campaignId;
    public final JSONObject trigger;
    public final long expiryTime;

    public BuiltPath(String campaignId, JSONObject trigger, long expiryTime) {
        this.campaignId = campaignId;
        this.trigger = trigger;
        this.expiryTime = expiryTime;
    }
}
