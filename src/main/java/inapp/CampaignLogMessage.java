/*
 * Produces log text about in-app campaigns on demand: each constructor fixes a type code and a
 * payload, and invoke() turns the pair into a message that prints the payload or its campaign id.
 */
package inapp;

import runtime.BaseLambda;
import kotlin.jvm.functions.Function0;
import app.messaging.AppMessagingHandler;

import core.payload.InAppPayloadBase;

import java.util.List;

public final class CampaignLogMessage extends BaseLambda implements Function0 {
    public final int type;
    public final Object payload;

    /**
     * The list constructor sets type 0, the self-handled payload message.
     */
    public CampaignLogMessage(List list) {
        super(0);
        this.type = 0;
        this.payload = list;
    }

    public CampaignLogMessage(ViewBuilder viewBuilder, List selfHandledInApps) {
        super(0);
        this.type = 1;
        this.payload = selfHandledInApps;
    }

    /** ViewHandler texts about a campaign refused (kind 1 another campaign visible, 2 nudge limit reached); type 10 + kind. */
    public CampaignLogMessage(AppMessagingHandler viewHandler, InAppPayloadBase campaign, int kind) {
        super(0);
        this.type = 10 + kind;
        this.payload = campaign;
    }

    @Override
    public final Object invoke() {
        // Types 11 and 12 cast payload to InAppPayloadBase to read its campaignId; any type
        // without a case, such as 1, prints payload through string concatenation.
        switch (this.type) {
            case 0:
                return "InApp_8.8.1_Utils onSelfHandledCampaignsAvailable() : Payload: " + this.payload;
            case 11:
                return "InApp_8.8.1_ViewHandler addInAppToViewHierarchy() : another campaign is visible, cannot show " + ((InAppPayloadBase) this.payload).campaignId;
            case 12:
                return "InApp_8.8.1_ViewHandler addInAppToViewHierarchy() : nudge limit reached on this screen, cannot show " + ((InAppPayloadBase) this.payload).campaignId;
            default:
                return "InApp_8.8.1_ViewBuilder getSelfHandledInApps() : Suitable InApp: " + this.payload;
        }
    }
}
