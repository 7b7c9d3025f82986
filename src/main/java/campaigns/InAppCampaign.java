package campaigns;

/**
 * A campaign the app reports as shown by itself (a self-handled in-app); payload.value is its
 * campaign id.
 */
public final class InAppCampaign {
    public final Payload payload;

    public InAppCampaign(String campaignId) {
        this.payload = new Payload(campaignId);
    }

    /** The campaign's data. */
    public static final class Payload {
        public final Object value;

        public Payload(Object value) {
            this.value = value;
        }
    }

    @Override
    public String toString() {
        return "InAppCampaign(campaignId=" + payload.value + ")";
    }
}
