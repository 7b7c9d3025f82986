package campaignlisteners;

import core.callback.ShowCallback;

/**
 * The app's listener for a shown campaign.
 */
public interface CampaignListener extends ShowCallback {
}
