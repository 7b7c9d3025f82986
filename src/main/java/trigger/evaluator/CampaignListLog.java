/*
 * Gives a log text on demand that appends a list through its toString, so elements print as "[a,
 * b]"; the mode picks the prefix from five fixed texts.
 */
package trigger.evaluator;

import java.util.ArrayList;

import runtime.BaseLambda;
import functions.Producer;

public final class CampaignListLog extends BaseLambda implements Producer {
    public final int mode;
    public final ArrayList campaigns;

    public CampaignListLog(int mode, ArrayList campaigns) {
        super(0);
        this.mode = mode;
        this.campaigns = campaigns;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0:
                return "TriggerEvaluator_1.4.0_CampaignHandler removeNonActiveCampaign() : " + this.campaigns;
            case 1:
                return "TriggerEvaluator_1.4.0_CampaignHandler removeNonActiveCampaign() : non-active campaigns " + this.campaigns;
            case 2:
                return "fetchAuthorities(): blockedAuthorities = " + this.campaigns;
            case 3:
                return "InApp_8.8.1_Evaluator getAllEligibleCampaignsFromList() : Eligible campaign: " + this.campaigns;
            default:
                return "InApp_8.8.1_ViewEngineUtils onClick() : Will try to execute actionType: " + this.campaigns;
        }
    }

    /**
     * The handler argument is ignored; the mode comes last here and first in the other
     * constructor, so the overload decides argument order. CampaignEvaluationTask passes id
     * strings with mode 0 and PathInfo objects with mode 1.
     */
    public CampaignListLog(Object handler, ArrayList campaigns, int mode) {
        super(0);
        this.mode = mode;
        this.campaigns = campaigns;
    }
}
