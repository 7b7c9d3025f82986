/*
 * Gives one of two fixed handler log texts on demand: a bare scheduleHasNotProcessing label for
 * mode 0, or the path-reset-completed text for any other mode.
 */
package trigger.evaluator;

import runtime.BaseLambda;
import functions.Producer;

public final class PathResetLog extends BaseLambda implements Producer {
    public final int mode;
    public final CampaignHandler handler;

    public PathResetLog(CampaignHandler handler, int mode) {
        super(0);
        this.mode = mode;
        this.handler = handler;
    }

    /**
     * Both branches call getClass on the handler, so a null handler throws NullPointerException
     * when the text is built.
     */
    @Override
    public final Object invoke() {
        switch (mode) {
            case 0:
                this.handler.getClass();
                return "TriggerEvaluator_1.4.0_CampaignHandler scheduleHasNotProcessing() : ";
            default:
                this.handler.getClass();
                return "TriggerEvaluator_1.4.0_CampaignHandler resetCampaignPath() : path reset completed";
        }
    }
}
