package core.selfhandled;

import states.CampaignState;

/**
 * A self-handled campaign's content for the app: the payload text, when it was built, and the
 * campaign's show state.
 */
public final class CampaignEvent {
    public final String payload;
    public final long time;
    public final CampaignState state;

    public CampaignEvent(String payload, long time, CampaignState state) {
        this.payload = payload;
        this.time = time;
        this.state = state;
    }

    @Override
    public String toString() {
        return "SelfHandledCampaign(payload=" + payload + ", time=" + time + ", state=" + state + ")";
    }
}
