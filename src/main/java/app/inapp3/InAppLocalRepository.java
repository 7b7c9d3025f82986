/*
 * Keeps an app's in-app data in one preference store under fixed keys. The campaigns are kept as
 * one JSON array text, each campaign's show count and last show time under "inapp_state_" plus its
 * id, and the stats as one JSON object text. Readers rebuild objects from these texts on each
 * call, so getCampaign and deleteExpiredCampaigns re-parse the whole list.
 */
package app.inapp3;

import android.content.Context;

import core.campaign.Campaign;
import core.payload.CampaignList;

import inapp.parser.CampaignParser;

import java.util.ArrayList;
import java.util.List;

import model.SdkInstance;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import prefs.PreferenceEditor;

import states.CampaignState;

/**
 * An app's stored in-app data: the module flag, the campaigns of the last sync (as the server sent
 * them), each campaign's show state and the delivery stats not uploaded yet.
 */
public final class InAppLocalRepository {
    public final Context context;
    public final PreferenceEditor preferences;
    public final SdkInstance sdkInstance;

    public InAppLocalRepository(Context context, PreferenceEditor preferences, SdkInstance sdkInstance) {
        this.context = context;
        this.preferences = preferences;
        this.sdkInstance = sdkInstance;
    }

    public boolean isEnabled() {
        // The default of true means that with nothing stored the module counts as enabled.
        return preferences.sharedPreferences.getBoolean("inapp_module_enabled", true);
    }

    public void setEnabled(boolean enabled) {
        preferences.sharedPreferences.putBoolean("inapp_module_enabled", enabled);
    }

    public void saveCampaigns(JSONArray campaigns) {
        // The whole stored list is replaced, not merged.
        preferences.sharedPreferences.putString("inapp_campaigns", campaigns.toString());
    }

    /** The stored campaigns with their show state; a malformed one is logged and left out. */
    public CampaignList getCampaignList() {
        List<Campaign> campaigns;
        try {
            // Wrapping the stored array as {"campaigns": ...} lets the server-response parser read
            // it; nothing stored gives "[]" and an empty list.
            campaigns = CampaignParser.campaignsFromResponse(new JSONObject()
                    .put("campaigns", new JSONArray(preferences.sharedPreferences.getString("inapp_campaigns", "[]"))));
        } catch (JSONException e) {
            // Stored text that cannot be parsed yields an empty list rather than an error.
            campaigns = new ArrayList<>();
        }
        for (Campaign campaign : campaigns) {
            // Show state is stored apart from the campaign JSON and attached on every read.
            campaign.meta.config.state = getCampaignState(campaign.meta.campaignId);
        }
        return new CampaignList(campaigns);
    }

    public Campaign getCampaign(String campaignId) {
        // This is a linear search over a freshly parsed list; null when no id matches.
        for (Campaign campaign : getCampaignList().campaigns) {
            if (campaign.meta.campaignId.equals(campaignId)) {
                return campaign;
            }
        }
        return null;
    }

    /** Drops the campaigns whose expiry is before now; returns how many. */
    public int deleteExpiredCampaigns(long now) {
        JSONArray kept = new JSONArray();
        int deleted = 0;
        for (Campaign campaign : getCampaignList().campaigns) {
            // Only an expiry strictly before now is dropped: with expiry 100 and now 100 the
            // campaign stays.
            if (campaign.meta.expiry < now) {
                deleted++;
            } else {
                kept.put(campaign.json);
            }
        }
        // The list is rewritten even when nothing was deleted.
        saveCampaigns(kept);
        return deleted;
    }

    public CampaignState getCampaignState(String campaignId) {
        String stored = preferences.sharedPreferences.getString("inapp_state_" + campaignId, null);
        if (stored == null) {
            // A campaign never shown reads as count 0, last time 0.
            return new CampaignState(0, 0L);
        }
        String[] parts = stored.split(",");
        // The state is stored as "count,time": "3,42" gives count 3, last time 42.
        return new CampaignState(Integer.parseInt(parts[0]), Long.parseLong(parts[1]));
    }

    /** Counts one more show of the campaign, at time. */
    public void updateCampaignState(String campaignId, long time) {
        CampaignState state = getCampaignState(campaignId);
        // A stored "2,10" updated with time 15 becomes "3,15".
        preferences.sharedPreferences.putString("inapp_state_" + campaignId, (state.showCount + 1) + "," + time);
    }

    public void resetCampaignState(String campaignId) {
        // After removal, the next read gives count 0, time 0.
        preferences.sharedPreferences.remove("inapp_state_" + campaignId);
    }

    public JSONObject getStats() {
        try {
            // Nothing stored gives "{}"; unparseable text gives an empty object.
            return new JSONObject(preferences.sharedPreferences.getString("inapp_stats", "{}"));
        } catch (JSONException e) {
            return new JSONObject();
        }
    }

    public void saveStats(JSONObject stats) {
        preferences.sharedPreferences.putString("inapp_stats", stats.toString());
    }
}
