package entities;

import org.json.JSONObject;

/**
 * A stored batch: its row id (-1 when not stored) and its payload.
 */
public final class BatchEntity {
    public final long id;
    public JSONObject payload;

    public BatchEntity(long id, JSONObject payload) {
        this.id = id;
        this.payload = payload;
    }
}
