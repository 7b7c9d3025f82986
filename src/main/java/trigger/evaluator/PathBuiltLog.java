/*
 * Gives a log text on demand about a set: the paths built for a campaign, or the count of visible
 * nudges.
 */
package trigger.evaluator;

import java.util.Set;

import runtime.BaseLambda;
import functions.Producer;

public final class PathBuiltLog extends BaseLambda implements Producer {
    public final int mode;
    public final Set paths;

    /**
     * The handler is ignored; this overload fixes mode 0, which prints the set through toString.
     */
    public PathBuiltLog(CampaignHandler handler, Set paths) {
        super(0);
        this.mode = 0;
        this.paths = paths;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0:
                return "TriggerEvaluator_1.4.0_CampaignHandler updateCampaignsForEvaluation() : path built " + this.paths;
            default:
                return "InApp_8.8.1_InAppModuleManager isNudgePositionProcessing(): visible nudges: " + this.paths.size();
        }
    }

    /**
     * This overload fixes mode 1, which calls size and so needs a non-null set.
     */
    public PathBuiltLog(Set paths) {
        super(0);
        this.mode = 1;
        this.paths = paths;
    }
}
