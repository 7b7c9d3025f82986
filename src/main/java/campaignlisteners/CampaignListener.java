package campaignlisteners;

import datalisteners.CampaignDataListener;

/**
 * The app's listener for a shown campaign: a CampaignDataListener.
 */
public interface CampaignListener extends CampaignDataListener {
}
