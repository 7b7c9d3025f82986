/*
 * Gives a log text on demand that pairs a handler step with one campaign id; the mode picks the
 * step among has-not-executed evaluation, primary and secondary condition processing, and
 * scheduling of has-not processing.
 */
package trigger.evaluator;

import runtime.BaseLambda;
import functions.Producer;

public final class CampaignIdLog extends BaseLambda implements Producer {
    public final int mode;
    public final CampaignHandler handler;
    public final String campaignId;

    public CampaignIdLog(CampaignHandler handler, String campaignId, int mode) {
        super(0);
        this.mode = mode;
        this.handler = handler;
        this.campaignId = campaignId;
    }

    /**
     * Modes 0 and the default join with String.concat, which throws NullPointerException on a null
     * id, while modes 1 and 2 use +, which prints "null"; all modes need a non-null handler.
     */
    @Override
    public final Object invoke() {
        switch (mode) {
            case 0:
                this.handler.getClass();
                return "TriggerEvaluator_1.4.0_CampaignHandler evaluateHasNotExecutedCampaign() : campaignId = ".concat(this.campaignId);
            case 1:
                this.handler.getClass();
                return "TriggerEvaluator_1.4.0_CampaignHandler processEventForPrimaryCondition() : campaignId = " + this.campaignId;
            case 2:
                this.handler.getClass();
                return "TriggerEvaluator_1.4.0_CampaignHandler processEventForSecondaryCondition() : campaignId = " + this.campaignId;
            default:
                this.handler.getClass();
                return "TriggerEvaluator_1.4.0_CampaignHandler scheduleHasNotProcessing() : job scheduled for ".concat(this.campaignId);
        }
    }
}
