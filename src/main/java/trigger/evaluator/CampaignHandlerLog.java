/*
 * Supplies the fixed log texts for the campaign handler's steps on demand: path reset checks,
 * has-not-executed evaluation, pending work, event handling, primary and secondary condition
 * processing and SDK initialisation. The integer mode picks one of twenty-eight numbered texts,
 * and any other value falls to the reset-path text. Only modes 9, 17 and 18 add data, the
 * handler's campaign type; the rest return constant strings. Instances are passed to
 * Executors2.log as message producers.
 */
package trigger.evaluator;

import runtime.BaseLambda;
import functions.Producer;

public final class CampaignHandlerLog extends BaseLambda implements Producer {
    /**
     * Valid values are 0 to 27; anything else, including negatives, yields the resetCampaignPath
     * text.
     */
    public final int mode;
    public final CampaignHandler handler;

    public CampaignHandlerLog(CampaignHandler handler, int mode) {
        super(0);
        this.mode = mode;
        this.handler = handler;
    }

    /**
     * Every branch dereferences the handler, either through getClass or by reading campaignType,
     * so a null handler throws NullPointerException here rather than at construction.
     */
    @Override
    public final Object invoke() {
        switch (mode) {
            case 0:
                this.handler.getClass();
                return "TriggerEvaluator_1.4.0_CampaignHandler evaluateCampaignAndResetPathIfRequired() : success";
            case 1:
                this.handler.getClass();
                return "TriggerEvaluator_1.4.0_CampaignHandler evaluateCampaignAndResetPathIfRequired() : campaign expired";
            case 2:
                this.handler.getClass();
                return "TriggerEvaluator_1.4.0_CampaignHandler evaluateCampaignAndResetPathIfRequired() : path expired";
            case 3:
                this.handler.getClass();
                return "TriggerEvaluator_1.4.0_CampaignHandler evaluateCampaignAndResetPathIfRequired() : path not completed";
            case 4:
                this.handler.getClass();
                return "TriggerEvaluator_1.4.0_CampaignHandler evaluateHasNotExecutedCampaign() : processing campaign";
            case 5:
                this.handler.getClass();
                return "TriggerEvaluator_1.4.0_CampaignHandler evaluateHasNotExecutedCampaign() : evaluation success";
            case 6:
                this.handler.getClass();
                return "TriggerEvaluator_1.4.0_CampaignHandler evaluateHasNotExecutedCampaign() : evaluation completed";
            case 7:
                this.handler.getClass();
                return "TriggerEvaluator_1.4.0_CampaignHandler evaluateHasNotExecutedCampaign() : campaign path not available, adding to pending list";
            case 8:
                this.handler.getClass();
                // Modes 8, 11, 13, 14, 19, 24 and the default end with a colon and no detail,
                // giving only the method name.
                return "TriggerEvaluator_1.4.0_CampaignHandler evaluateHasNotExecutedCampaign() : ";
            case 9:
                this.handler.getClass();
                // The campaign type is joined through its toString, so that method decides what
                // the log shows.
                return "TriggerEvaluator_1.4.0_CampaignHandler evaluatePendingEventsAndCampaigns() : " + this.handler.campaignType;
            case 10:
                this.handler.getClass();
                return "TriggerEvaluator_1.4.0_CampaignHandler evaluatePendingEventsAndCampaigns() : pending events and campaign evaluation completed";
            case 11:
                this.handler.getClass();
                return "TriggerEvaluator_1.4.0_CampaignHandler evaluatePendingEventsAndCampaigns() : ";
            case 12:
                this.handler.getClass();
                return "TriggerEvaluator_1.4.0_CampaignHandler onEventPerformed() : path not ready for evaluation, adding event to pending list";
            case 13:
                this.handler.getClass();
                return "TriggerEvaluator_1.4.0_CampaignHandler onEventPerformed() : ";
            case 14:
                this.handler.getClass();
                return "TriggerEvaluator_1.4.0_CampaignHandler onPrimaryNodeMatched() : ";
            case 15:
                this.handler.getClass();
                return "TriggerEvaluator_1.4.0_CampaignHandler onPrimaryNodeMatched() : path contain hasNot executed event";
            case 16:
                this.handler.getClass();
                return "TriggerEvaluator_1.4.0_CampaignHandler onPrimaryNodeMatched() : primary node reset completed";
            // Modes 17 and 18 open and close SDK-initialisation setup; PathResetTask logs them
            // before loading stored paths and after pending evaluation.
            case 17:
                return "TriggerEvaluator_1.4.0_CampaignHandler onSdkInitialised() : " + this.handler.campaignType;
            case 18:
                return "TriggerEvaluator_1.4.0_CampaignHandler onSdkInitialised() : initialisation setup for " + this.handler.campaignType + " completed";
            case 19:
                this.handler.getClass();
                return "TriggerEvaluator_1.4.0_CampaignHandler processEventForPrimaryCondition() : ";
            case 20:
                this.handler.getClass();
                return "TriggerEvaluator_1.4.0_CampaignHandler processEventForPrimaryCondition() : processing primary campaigns ";
            case 21:
                this.handler.getClass();
                return "TriggerEvaluator_1.4.0_CampaignHandler processEventForPrimaryCondition() : node marked";
            case 22:
                this.handler.getClass();
                return "TriggerEvaluator_1.4.0_CampaignHandler processEventForPrimaryCondition() : campaign evaluation success";
            case 23:
                this.handler.getClass();
                return "TriggerEvaluator_1.4.0_CampaignHandler processEventForPrimaryCondition() : campaign evaluation failed";
            case 24:
                this.handler.getClass();
                return "TriggerEvaluator_1.4.0_CampaignHandler processEventForSecondaryCondition() : ";
            case 25:
                this.handler.getClass();
                return "TriggerEvaluator_1.4.0_CampaignHandler processEventForSecondaryCondition() : secondary nodes marked";
            case 26:
                this.handler.getClass();
                return "TriggerEvaluator_1.4.0_CampaignHandler processEventForSecondaryCondition() : campaign evaluation success";
            case 27:
                this.handler.getClass();
                return "TriggerEvaluator_1.4.0_CampaignHandler processEventForSecondaryCondition() : will save the path";
            // Default covers every value outside 0 to 27, so an unexpected mode still returns this
            // text.
            default:
                this.handler.getClass();
                return "TriggerEvaluator_1.4.0_CampaignHandler resetCampaignPath() : ";
        }
    }
}
