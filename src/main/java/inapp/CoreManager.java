/*
 * Stat codes are collected in memory as a nested map from campaign id to stat code to failure
 * times, and every access locks on that map. trackFailure appends, getStatCodes reads and
 * handleAppOpen merges everything into the stored JSON, then empties the map.
 */
package inapp;

import android.content.Context;

import app.inapp3.InAppLocalRepository;

import core.model.ValidationResult;
import core.payload.InAppPayloadBase;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import model.SdkInstance;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * An app's in-app delivery stats (DeliveryLogger): why campaigns failed to show, by campaign id
 * and stat code, with the times. handleAppOpen moves them to storage, from where the repository
 * uploads them.
 */
public final class CoreManager {
    public final SdkInstance instance;
    /**
     * LinkedHashMap keeps campaigns and codes in first-recorded order, and that order carries into
     * the stored JSON.
     */
    private final Map<String, Map<String, List<Long>>> stats = new LinkedHashMap<>();

    public CoreManager(SdkInstance instance) {
        this.instance = instance;
    }

    public void trackFailure(InAppPayloadBase payload, String statCode) {
        trackFailure(payload.campaignId, statCode);
    }

    /**
     * Duplicates are kept as extra times. Two failures of campaign "c1" with code "x" give {"c1":
     * {"x": [t1, t2]}}.
     */
    public void trackFailure(String campaignId, String statCode) {
        synchronized (stats) {
            Map<String, List<Long>> codes = stats.get(campaignId);
            if (codes == null) {
                codes = new LinkedHashMap<>();
                stats.put(campaignId, codes);
            }
            List<Long> times = codes.get(statCode);
            if (times == null) {
                times = new ArrayList<>();
                codes.put(statCode, times);
            }
            times.add(System.currentTimeMillis());
        }
    }

    /** The stat codes recorded for a campaign and not yet written to storage. */
    public List<String> getStatCodes(String campaignId) {
        synchronized (stats) {
            Map<String, List<Long>> codes = stats.get(campaignId);
            // Returns a fresh list, so the caller can iterate it outside the lock while other
            // threads keep recording.
            return codes == null ? new ArrayList<>() : new ArrayList<>(codes.keySet());
        }
    }

    public void handleValidationResult(InAppPayloadBase payload, ValidationResult result) {
        // A null payload or a null statCode records nothing.
        if (payload != null && result.statCode != null) {
            trackFailure(payload, result.statCode);
        }
    }

    /** Writes the stats collected so far to storage (merged with those stored) and forgets them. */
    public void handleAppOpen(Context context) throws JSONException {
        InAppLocalRepository storage = InstanceRegistry.getStorageManager(context, instance).storage;
        // The read, merge, save and clear stay under one lock, so a failure recorded meanwhile
        // cannot land between the save and the clear and be lost.
        synchronized (stats) {
            JSONObject stored = storage.getStats();
            for (Map.Entry<String, Map<String, List<Long>>> campaign : stats.entrySet()) {
                // Merging appends the new times to the arrays already stored, so nothing stored
                // earlier is overwritten.
                JSONObject codes = stored.optJSONObject(campaign.getKey());
                if (codes == null) {
                    codes = new JSONObject();
                    stored.put(campaign.getKey(), codes);
                }
                for (Map.Entry<String, List<Long>> code : campaign.getValue().entrySet()) {
                    JSONArray times = codes.optJSONArray(code.getKey());
                    if (times == null) {
                        times = new JSONArray();
                        codes.put(code.getKey(), times);
                    }
                    for (Long time : code.getValue()) {
                        times.put(time);
                    }
                }
            }
            storage.saveStats(stored);
            // Runs only after saveStats returns, so if anything before it throws, the in-memory
            // stats are kept for the next app open.
            stats.clear();
        }
    }
}
