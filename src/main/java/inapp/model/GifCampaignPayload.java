package inapp.model;

import core.model.CampaignType;
import core.model.Orientation;
import core.payload.InAppPayloadBase;
import core.selfhandled.CampaignExtras;

import java.util.Map;
import java.util.Set;

/**
 * An HTML in-app: its page is stored under "<campaignId>/html"; assets maps each asset's relative
 * path to the address it is downloaded from.
 */
public class GifCampaignPayload extends InAppPayloadBase {
    public final Map<String, String> assets;

    public GifCampaignPayload(String campaignId, String campaignName, String displayType, String templateType,
            long dismissInterval, Set<Orientation> supportedOrientations, CampaignExtras extras,
            Map<String, String> assets) {
        super(campaignId, campaignName, CampaignType.HTML, displayType, templateType, dismissInterval,
                supportedOrientations, extras);
        this.assets = assets;
    }
}
