package models;

/**
 * An in-app event: its name and the campaign it came from.
 */
public class EventData {
    public final String name;
    public final String campaignId;

    public EventData(String name, String campaignId) {
        this.name = name;
        this.campaignId = campaignId;
    }
}
