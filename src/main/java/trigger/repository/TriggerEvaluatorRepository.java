/*
 * Hands each call straight to the TriggerLocalRepository given at construction, adding no caching
 * or checks of its own. Reads and bulk deletes go by campaign type, while updates and single
 * deletes go by campaign id. getPathInfos and insertPathInfo pass on the JSONException that the
 * local repository throws when it turns paths to and from JSON.
 */
package trigger.repository;

import app.messaging.TriggerLocalRepository;

import java.util.List;

import org.json.JSONException;

import trigger.model.CampaignType;
import trigger.model.PathInfo;

/**
 * The trigger evaluator's repository of one SDK instance; the paths live in its local repository.
 */
public final class TriggerEvaluatorRepository {
    public final TriggerLocalRepository localRepository;

    public TriggerEvaluatorRepository(TriggerLocalRepository localRepository) {
        this.localRepository = localRepository;
    }

    public List<PathInfo> getPathInfos(CampaignType campaignType) throws JSONException {
        return localRepository.getPathInfos(campaignType);
    }

    public List<String> getCampaignIds(CampaignType campaignType) {
        return localRepository.getCampaignIds(campaignType);
    }

    public void insertPathInfo(PathInfo pathInfo) throws JSONException {
        localRepository.insertPathInfo(pathInfo);
    }

    /**
     * Changes only the expiry of an existing row; the path and its progress stay as stored.
     */
    public void updateExpiryTime(String campaignId, long expiryTime) {
        localRepository.updateExpiryTime(campaignId, expiryTime);
    }

    public void deleteCampaign(String campaignId) {
        localRepository.deleteCampaign(campaignId);
    }

    public void deleteCampaigns(CampaignType campaignType) {
        localRepository.deleteCampaigns(campaignType);
    }
}
