package testinapp;

/**
 * A test in-app asked for from a push: the campaign's draft id and the push's test data.
 */
public final class TestInAppData {
    public final String campaignId;
    public final String payload;

    public TestInAppData(String campaignId, String payload) {
        this.campaignId = campaignId;
        this.payload = payload;
    }

    @Override
    public String toString() {
        return "TestInAppData(campaignId=" + campaignId + ", payload=" + payload + ")";
    }
}
