package core.selfhandled;

import java.util.Map;

/**
 * A campaign's key-value pairs, added to the attributes of its events.
 */
public final class CampaignExtras {
    public final Map<String, Object> attributes;

    public CampaignExtras(Map<String, Object> attributes) {
        this.attributes = attributes;
    }

    /** The campaign's formatted id ("cid") and its context as received. */
    public String formattedCampaignId;
    public org.json.JSONObject payload;

    public CampaignExtras(String formattedCampaignId, org.json.JSONObject payload, Map<String, Object> attributes) {
        this(attributes);
        this.formattedCampaignId = formattedCampaignId;
        this.payload = payload;
    }

    @Override
    public String toString() {
        return "CampaignContext(attributes=" + attributes + ")";
    }
}
