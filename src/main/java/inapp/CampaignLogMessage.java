package inapp;

import app.intrinsics.BaseLambda;
import app.function.Function0;
import app.tasks2.MethodChannelWrapper;

import java.util.List;

public final class CampaignLogMessage extends BaseLambda implements Function0 {
    public final int type;
    public final Object payload;

    /**
     * Type 0 produces the onSelfHandledCampaigns text with the payload list.
     */
    public CampaignLogMessage(List list) {
        super(0);
        this.type = 0;
        this.payload = list;
    }

    /**
     * Type 1 produces the getSelfHandledInApps text.
     */
    public CampaignLogMessage(MethodChannelWrapper methodChannelWrapper, List selfHandledInApps) {
        super(0);
        this.type = 1;
        this.payload = selfHandledInApps;
    }

    @Override
    public final Object invoke() {
        // String concatenation prints a null payload as "null" instead of throwing.
        switch (this.type) {
            case 0:
                return "InApp_8.8.1_Utils onSelfHandledCampaignsAvailable() : Payload: " + this.payload;
            default:
                return "InApp_8.8.1_ViewBuilder getSelfHandledInApps() : Suitable InApp: " + this.payload;
        }
    }
}
