package eventmodels;

import eventtypes.InAppEventType;

import wrappers.CampaignWrapper;

/**
 * A campaign shown or closed, for the in-app event bus.
 */
public final class CampaignEvent {
    public final InAppEventType type;
    public final CampaignWrapper data;

    public CampaignEvent(InAppEventType type, CampaignWrapper data) {
        this.type = type;
        this.data = data;
    }

    @Override
    public String toString() {
        return "CampaignEvent(type=" + type + ", data=" + data + ")";
    }
}
