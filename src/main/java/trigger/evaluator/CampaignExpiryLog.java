/*
 * Builds one of three log texts on demand about a campaign id and a long value; the mode picks the
 * template and decides what the Object field must hold. The constructor taking a CampaignHandler
 * always produces mode 1, the trigger-and-expiry text used while campaigns are updated for
 * evaluation.
 */
package trigger.evaluator;

import app.messaging.TriggerLocalRepository;
import org.json.JSONObject;
import runtime.BaseLambda;
import functions.Producer;

public final class CampaignExpiryLog extends BaseLambda implements Producer {
    public final int mode;
    public final String campaignId;
    /**
     * Must be a CampaignHandler for mode 0, a JSONObject for mode 1 and a TriggerLocalRepository
     * otherwise. A mismatched type fails with ClassCastException inside invoke.
     */
    public final Object source;
    public final long duration;

    /**
     * General constructor; the caller must pair the mode with a matching source type.
     */
    public CampaignExpiryLog(Object source, String campaignId, long duration, int mode) {
        super(0);
        this.mode = mode;
        this.source = source;
        this.campaignId = campaignId;
        this.duration = duration;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0:
                ((CampaignHandler) this.source).getClass();
                return "TriggerEvaluator_1.4.0_CampaignHandler scheduleHasNotProcessing() : campaignId = " + this.campaignId + ", duration = " + this.duration;
            case 1:
                return "TriggerEvaluator_1.4.0_CampaignHandler updateCampaignsForEvaluation() : campaignId = " + this.campaignId + ", trigger = " + (JSONObject) this.source + ", expiryTime = " + this.duration;
            default:
                ((TriggerLocalRepository) this.source).getClass();
                return "TriggerEvaluator_1.4.0_LocalRepositoryImpl updateExpiryTimeForCampaign() : " + this.campaignId + ", " + this.duration;
        }
    }

    /**
     * The handler argument is not stored; mode is fixed at 1 and the JSON trigger becomes the
     * source, printed through string concatenation.
     */
    public CampaignExpiryLog(CampaignHandler handler, String campaignId, JSONObject source, long duration) {
        super(0);
        this.mode = 1;
        this.campaignId = campaignId;
        this.source = source;
        this.duration = duration;
    }
}
