package inapp;

import java.util.Map;

/** Told the result of evaluating the trigger campaigns of a module. */
public interface CampaignEvaluationListener {
    void onCampaignEvaluationSuccess(Map campaigns);

    void onCampaignEvaluationFailed(Map failures);
}
