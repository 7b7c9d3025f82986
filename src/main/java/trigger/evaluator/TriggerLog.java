/*
 * Returns the log text for one job of a CampaignHandler, picked by mode. Each case starts with the
 * same fixed tag, then names the handler method and what it reached. The text is only built when
 * invoke runs. Modes 4 and 5 read handler.campaignType at that moment, not when the object is
 * made.
 */
package trigger.evaluator;

import functions.Producer;
import runtime.BaseLambda;

/**
 * Log texts of the handler's jobs; the mode picks the text.
 */
public final class TriggerLog extends BaseLambda implements Producer {
    public final int mode;
    public final CampaignHandler handler;

    public TriggerLog(int mode, CampaignHandler handler) {
        super(0);
        this.mode = mode;
        this.handler = handler;
    }

    @Override
    public final Object invoke() {
        String prefix = "TriggerEvaluator_1.4.0_CampaignHandler ";
        switch (mode) {
            case 4:
                // Mode 4 is the start of the deletion and mode 5 its end; both name the type being
                // cleared.
                return prefix + "deleteAllCampaigns() : deleting campaigns of " + this.handler.campaignType;
            case 5:
                return prefix + "deleteAllCampaigns() : campaigns of " + this.handler.campaignType + " deleted";
            case 6:
                return prefix + "deleteAllCampaigns() : ";
            case 7:
                return prefix + "onSdkInitialised() : path expired, resetting it";
            case 8:
                return prefix + "onSdkInitialised() : ";
            case 9:
                return prefix + "removeNonActiveCampaign() : ";
            case 10:
                return prefix + "updateCampaignsForEvaluation() : campaign not in cache, building its path";
            case 11:
                return prefix + "updateCampaignsForEvaluation() : path saved";
            case 12:
                return prefix + "updateCampaignsForEvaluation() : campaigns updated, will remove the non-active ones";
            // Any mode not listed, such as 0 to 3 or 13 and up, gets the bare
            // updateCampaignsForEvaluation() text.
            default:
                return prefix + "updateCampaignsForEvaluation() : ";
        }
    }
}
