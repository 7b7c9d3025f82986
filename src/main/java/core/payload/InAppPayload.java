package core.payload;

import core.model.CampaignType;
import core.model.Orientation;
import core.selfhandled.CampaignExtras;

import inapp.nudge.NudgePosition;

import java.util.Set;

/**
 * A native campaign: drawn from views, its primary container's priority giving the container id
 * (20000 + priority), and for a nudge its position.
 */
public class InAppPayload extends InAppPayloadBase {
    public final ViewConfig viewConfig;
    public final NudgePosition position;

    public InAppPayload(String campaignId, String campaignName, String displayType, String templateType,
            long dismissInterval, Set<Orientation> supportedOrientations, CampaignExtras extras, int priority,
            NudgePosition position) {
        super(campaignId, campaignName, CampaignType.NATIVE, displayType, templateType, dismissInterval,
                supportedOrientations, extras);
        this.viewConfig = new ViewConfig(priority);
        this.position = position;
    }

    /** The primary container's settings: its style ({"animation": {"entry", "exit"}}, anim resource names) and widgets. */
    public static final class ViewConfig {
        public final int priority;
        public org.json.JSONObject style;
        public final java.util.List<inapp.model.Widget> widgets = new java.util.ArrayList<>();
        /** The container's entry/exit animations (null = none). */
        public D7.InAppAnimation animation;

        public ViewConfig(int priority) {
            this.priority = priority;
        }
    }
}
