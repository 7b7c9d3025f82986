package inapp;

import java.util.Map;

/** Told the trigger campaigns of a module that an event completed. */
public interface CampaignEvaluationListener {
    /** campaigns: campaign id to the event that completed its path. */
    void onCampaignEvaluationSuccess(Map campaigns);
}
