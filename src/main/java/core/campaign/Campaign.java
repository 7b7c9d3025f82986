package core.campaign;

import core.model.Orientation;

import java.util.Set;

import org.json.JSONObject;

import states.CampaignState;

/**
 * A campaign as the server sends it: its meta (id, name, when it expires, priority, where and how
 * it shows) and the JSON it came from, from which its payload is built.
 */
public final class Campaign {
    public final Meta meta;
    public final JSONObject json;

    public Campaign(Meta meta, JSONObject json) {
        this.meta = meta;
        this.json = json;
    }

    @Override
    public String toString() {
        return "Campaign(campaignId=" + meta.campaignId + ", campaignName=" + meta.campaignName + ")";
    }

    /** The campaign's meta. */
    public static final class Meta {
        public final String campaignId;
        public final String campaignName;
        public final long expiry;
        public final int priority;
        public final String displayType;
        public final Set contexts;
        public final Set<Orientation> supportedOrientations;
        public final Config config;

        public Meta(String campaignId, String campaignName, long expiry, int priority, String displayType, Set contexts,
                Set<Orientation> supportedOrientations, Config config) {
            this.campaignId = campaignId;
            this.campaignName = campaignName;
            this.expiry = expiry;
            this.priority = priority;
            this.displayType = displayType;
            this.contexts = contexts;
            this.supportedOrientations = supportedOrientations;
            this.config = config;
        }
    }

    /** How the campaign shows: its display delay in seconds (-1 for none), its show limits and its state. */
    public static final class Config {
        public final long timeout;
        public final int maxShowCount;
        public final long minimumDelay;
        public CampaignState state;

        public Config(long timeout, int maxShowCount, long minimumDelay, CampaignState state) {
            this.timeout = timeout;
            this.maxShowCount = maxShowCount;
            this.minimumDelay = minimumDelay;
            this.state = state;
        }
    }
}
