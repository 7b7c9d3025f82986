package trigger.evaluator;

import inapp.CampaignEvaluationListener;

import model.SdkInstance;

/** The evaluation listener a module registered with the trigger evaluator of one instance. */
public final class CampaignListenerHolder {
    public final SdkInstance sdkInstance;
    public final CampaignEvaluationListener listener;

    public CampaignListenerHolder(SdkInstance sdkInstance, CampaignEvaluationListener listener) {
        this.sdkInstance = sdkInstance;
        this.listener = listener;
    }
}
