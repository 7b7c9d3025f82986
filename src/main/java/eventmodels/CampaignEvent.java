package eventmodels;

import eventtypes.InAppEventType;

import wrappers.CampaignWrapper;

/**
 * A campaign shown or closed, for the in-app event bus: an event named by its type.
 */
public final class CampaignEvent extends models.EventData {
    public final InAppEventType type;
    public final CampaignWrapper data;

    public CampaignEvent(InAppEventType type, CampaignWrapper data) {
        super(type.name(), data.campaignData.campaignId);
        this.type = type;
        this.data = data;
    }

    @Override
    public String toString() {
        return "CampaignEvent(type=" + type + ", data=" + data + ")";
    }
}
