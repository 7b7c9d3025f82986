/*
 * Gives a log text on demand about one cached campaign path, or the fixed listener-registration
 * text.
 */
package trigger.evaluator;

import trigger.model.PathInfo;
import runtime.BaseLambda;
import functions.Producer;

public final class CampaignStateLog extends BaseLambda implements Producer {
    public final int mode;
    public final PathInfo campaignState;

    /**
     * The handler argument is not kept; only the mode and the PathInfo are.
     */
    public CampaignStateLog(Object handler, PathInfo campaignState, int mode) {
        super(0);
        this.mode = mode;
        this.campaignState = campaignState;
    }

    /** The listener-registration text of the campaign state of an instance. */
    public CampaignStateLog(CampaignState state) {
        this(state, null, 2);
    }

    /**
     * Mode 0 prints the whole PathInfo through +, and mode 2 ignores it; every other mode reads
     * its campaignId, so those need a non-null PathInfo.
     */
    @Override
    public final Object invoke() {
        switch (mode) {
            case 0:
                return "TriggerEvaluator_1.4.0_CampaignHandler onSdkInitialised() : processing " + this.campaignState;
            case 2:
                return "TriggerEvaluator_1.4.0_CampaignModuleCache addListener() : ";
            default:
                return "TriggerEvaluator_1.4.0_CampaignModuleCache addCacheForCampaignPath() : ".concat(this.campaignState.campaignId);
        }
    }
}
