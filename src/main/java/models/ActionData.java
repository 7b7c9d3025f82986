package models;

import java.util.Map;

/**
 * A custom in-app action for the app: the campaign it came from and its key-value pairs.
 */
public final class ActionData {
    public final String campaignId;
    public final Map<String, Object> keyValuePairs;

    public ActionData(String campaignId, Map<String, Object> keyValuePairs) {
        this.campaignId = campaignId;
        this.keyValuePairs = keyValuePairs;
    }
}
