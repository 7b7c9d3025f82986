package inappmodel;

import org.json.JSONObject;

/**
 * A stored batch of test in-app events: its row id and its JSON payload.
 */
public final class InAppBatch {
    public final long id;
    public final JSONObject payload;

    public InAppBatch(long id, JSONObject payload) {
        this.id = id;
        this.payload = payload;
    }

    @Override
    public String toString() {
        return "InAppBatch(id=" + id + ", payload=" + payload + ")";
    }
}
