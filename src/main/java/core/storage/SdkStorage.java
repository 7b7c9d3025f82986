package core.storage;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Which app account data belongs to (the account meta handed to app callbacks).
 */
public final class SdkStorage {
    public final String appId;

    public SdkStorage(String appId) {
        this.appId = appId;
    }

    public JSONObject toJson() {
        try {
            return new JSONObject().put("appId", appId);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public String toString() {
        return "AccountMeta(appId=" + appId + ")";
    }
}
