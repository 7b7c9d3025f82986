/*
 * Turns a campaign payload into one log line on invoke(), picking the text by kind;
 * InAppManager.showInApp passes kind 0 before it adds a campaign view. Kinds 0, 3 and the default
 * hand a prefix builder, the campaign id and a trailing piece to MessageBuilder.buildMessage,
 * while the other kinds concatenate directly.
 */
package inapp;

import functions.Producer;
import runtime.BaseLambda;
import core.payload.InAppPayloadBase;
import util.MessageBuilder;

public final class CampaignShowLog extends BaseLambda implements Producer {
    public final int kind;
    public final InAppPayloadBase campaign;

    public CampaignShowLog(InAppPayloadBase inAppPayloadBase, int i) {
        super(0);
        this.kind = i;
        this.campaign = inAppPayloadBase;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        InAppPayloadBase inAppPayloadBase = this.campaign;
        switch (i) {
            case 0:
                return MessageBuilder.buildMessage(
                        new StringBuilder("InApp_8.8.1_InAppModuleManager addInAppToViewHierarchy(): showing campaign "),
                        inAppPayloadBase.campaignId,
                        ' ');
            case 1:
                // Prints the whole payload through its toString(), not only the campaign id.
                return "getContainerIdFromCampaignPayload() : " + inAppPayloadBase;
            case 2:
                return "showDelayInApp(): Executing for campaignId:" + inAppPayloadBase.campaignId;
            case 3:
                return MessageBuilder.buildMessage(
                        new StringBuilder("showDelayInApp(): Module disabled. Cannot show campaign: "),
                        inAppPayloadBase.campaignId,
                        '.');
            case 4:
                // Same text as kind 2 except for the space after the colon.
                return "showDelayInApp(): Executing for campaignId: " + inAppPayloadBase.campaignId;
            // Kind 5 and any value outside 0 to 4 land here.
            default:
                return MessageBuilder.buildMessage(
                        new StringBuilder("showDelayInApp(): Remove campaignId:"),
                        inAppPayloadBase.campaignId,
                        " from cache");
        }
    }
}
