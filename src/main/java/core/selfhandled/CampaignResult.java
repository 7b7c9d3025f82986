/*
 * Bundles a campaign's action data, its account and its self-handled content, and turns them into
 * the nested JSON the app's callback receives.
 */
package core.selfhandled;

import core.action.ActionPayload;
import core.storage.SdkStorage;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * What an app's self-handled callback receives: the campaign's data, the account and the content.
 */
public final class CampaignResult {
    public final ActionPayload campaignData;
    public final SdkStorage accountMeta;
    public final CampaignEvent campaign;

    public CampaignResult(ActionPayload campaignData, SdkStorage accountMeta, CampaignEvent campaign) {
        this.campaignData = campaignData;
        this.accountMeta = accountMeta;
        this.campaign = campaign;
    }

    /** {"campaignData": {...}, "accountMeta": {...}, "selfHandled": {"payload", "time"}}. */
    public JSONObject toJson() {
        try {
            JSONObject data = new JSONObject()
                    .put("campaignId", campaignData.campaignId)
                    .put("campaignName", campaignData.campaignName);
            // The context object is added only when extras exist; a campaign without extras gives
            // a campaignData holding just its id and name.
            if (campaignData.extras != null) {
                data.put("context", new JSONObject(campaignData.extras.attributes));
            }
            return new JSONObject()
                    .put("campaignData", data)
                    .put("accountMeta", accountMeta.toJson())
                    .put("selfHandled", new JSONObject().put("payload", campaign.payload).put("time", campaign.time));
        } catch (JSONException e) {
            // org.json's put throws JSONException for a null key or a non-finite number; it is
            // rethrown unchecked so callers need no catch.
            throw new IllegalStateException(e);
        }
    }

    @Override
    public String toString() {
        return "InAppData(campaignData=" + campaignData + ", accountMeta=" + accountMeta + ", campaign=" + campaign + ")";
    }
}
