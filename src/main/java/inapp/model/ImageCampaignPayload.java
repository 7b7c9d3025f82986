/*
 * Holds a nudge campaign, which CampaignParser builds when an HTML payload's display type is
 * NON_INTRUSIVE. It carries the base campaign fields plus the nudge position, its view id, and its
 * container's size and margins.
 */
package inapp.model;

import core.model.CampaignType;
import core.model.Orientation;
import core.payload.InAppPayloadBase;
import core.selfhandled.CampaignExtras;

import inapp.nudge.NudgePosition;
import inapp.style.ContainerStyle;

import java.util.Set;

/**
 * An HTML nudge: a sized container at a position, its view id and style.
 */
public class ImageCampaignPayload extends InAppPayloadBase {
    public final NudgePosition position;
    public final int viewId;
    public final ContainerStyle style;

    public ImageCampaignPayload(String campaignId, String campaignName, String templateType, long dismissInterval,
            Set<Orientation> supportedOrientations, CampaignExtras extras, NudgePosition position, int viewId,
            ContainerStyle style) {
        // The campaign type is always HTML and the display type always NON_INTRUSIVE, because the
        // constructor takes neither as a parameter.
        super(campaignId, campaignName, CampaignType.HTML, "NON_INTRUSIVE", templateType, dismissInterval,
                supportedOrientations, extras);
        this.position = position;
        this.viewId = viewId;
        this.style = style;
    }
}
