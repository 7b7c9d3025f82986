package core.callback;

import core.selfhandled.CampaignResult;

/**
 * The app's listener for one self-handled campaign (null when none is available).
 */
public interface ShowCallback {
    void onData(CampaignResult data);
}
