package inapp;

import functions.Producer;
import runtime.BaseLambda;
import core.payload.InAppPayloadBase;
import util.MessageBuilder;

/**
 * Log message chosen by kind and built only when invoke runs. Kinds 0 to 4 have their own text,
 * and any other kind gives the remove-from-cache message.
 */
public final class CampaignShowLog extends BaseLambda implements Producer {
    public final int kind;
    public final InAppPayloadBase campaign;

    public CampaignShowLog(InAppPayloadBase campaign, int kind) {
        super(0);
        this.kind = kind;
        this.campaign = campaign;
    }

    @Override
    public final Object invoke() {
        InAppPayloadBase campaign = this.campaign;
        switch (this.kind) {
            case 0:
                return MessageBuilder.buildMessage(
                        new StringBuilder("InApp_8.8.1_InAppModuleManager addInAppToViewHierarchy(): showing campaign "),
                        campaign.campaignId,
                        ' ');
            case 1:
                // Prints the whole payload through its toString, not just the campaign id.
                return "getContainerIdFromCampaignPayload() : " + campaign;
            case 2:
                return "showDelayInApp(): Executing for campaignId:" + campaign.campaignId;
            case 3:
                return MessageBuilder.buildMessage(
                        new StringBuilder("showDelayInApp(): Module disabled. Cannot show campaign: "),
                        campaign.campaignId,
                        '.');
            case 4:
                return "showDelayInApp(): Executing for campaignId: " + campaign.campaignId;
            default:
                return MessageBuilder.buildMessage(
                        new StringBuilder("showDelayInApp(): Remove campaignId:"),
                        campaign.campaignId,
                        " from cache");
        }
    }
}
