package datalisteners;

import core.callback.ShowCallback;

/**
 * The app's listener for a self-handled campaign.
 */
public interface CampaignDataListener extends ShowCallback {
}
