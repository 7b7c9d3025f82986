/*
 * Joins an app's stored in-app data with its server calls for one SDK instance. A meta sync shares
 * two fields across calls: setMetaSyncData builds the request and drops any held reply, prepare
 * sends it and holds the reply, and commit writes the reply out and drops it. Payload fetches
 * parse with CampaignParser, save HTML through InAppFileManager and record failures through the
 * instance's core manager. A test session is kept in its own preference file per app id.
 */
package app.inapp3;

import android.content.Context;

import app.messaging.InAppFileManager;

import conditions.ConditionData;

import core.campaign.Campaign;
import core.payload.CampaignList;
import core.payload.InAppPayloadBase;

import errors.MetaSyncException;
import errors.NetworkException;

import inapp.InstanceRegistry;
import inapp.parser.CampaignParser;
import inapp.payload.CampaignResponse;
import inapp.response.RequestError;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import logger.Executors2;

import messaging.AppMessagingRepository;

import model.SdkInstance;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import payloads.TriggerContext;

import sdk.ResultFailure;
import sdk.ResultSuccess;

/**
 * An app's in-app repository: the stored data (storage) and the server (remote). A meta sync is
 * setMetaSyncData, prepare (the request) and commit (store what came back: the campaigns, the sync
 * interval as "inapp_api_sync_delay", the time as "inapp_last_sync_time").
 */
public final class InAppRepository {
    /** The delivery stat of a campaign whose payload could not be fetched. */
    public static final String PAYLOAD_FETCH_FAILED = "IMP_PLD_FTH_FLR";
    public final InAppLocalRepository storage;
    public final AppMessagingRepository remote;
    public final SdkInstance sdkInstance;
    /**
     * The request is built by setMetaSyncData and read by prepare; it stays set until replaced.
     */
    private JSONObject metaRequest;
    /**
     * The reply is held between prepare and commit; null means there is nothing to commit.
     */
    private JSONObject metaResponse;

    public InAppRepository(InAppLocalRepository storage, AppMessagingRepository remote, SdkInstance sdkInstance) {
        this.storage = storage;
        this.remote = remote;
        this.sdkInstance = sdkInstance;
    }

    private android.content.SharedPreferences sessionStore() {
        // One preference file per app id keeps the test sessions of different instances apart.
        return storage.context.getSharedPreferences("inapp_test_session_" + sdkInstance.instanceMeta.appId, android.content.Context.MODE_PRIVATE);
    }

    /** Keeps the test in-app session (key, attributes, start time). */
    public void storeSession(session.SessionInfo session) {
        // The attributes are stored as their String.valueOf text, and apply writes asynchronously.
        sessionStore().edit().putString("key", session.key).putString("attributes", String.valueOf(session.attributes))
                .putLong("startTime", session.startTime).apply();
    }

    /** The stored test in-app session, or null when none was stored. */
    public session.SessionInfo loadSession() {
        android.content.SharedPreferences store = sessionStore();
        String key = store.getString("key", null);
        // A missing key means no session was stored.
        if (key == null) {
            return null;
        }
        org.json.JSONObject attributes;
        try {
            // Unparseable attributes become an empty object instead of losing the session.
            attributes = new org.json.JSONObject(store.getString("attributes", "{}"));
        } catch (org.json.JSONException e) {
            attributes = new org.json.JSONObject();
        }
        // The start time defaults to 0, and the fourth field is always passed null.
        return new session.SessionInfo(key, attributes, store.getLong("startTime", 0L), null);
    }

    /** The in-app module's stored flag and the SDK's own state. */
    public boolean isEnabled() {
        // Both must hold: a module flag that is off or a disabled SDK gives false.
        return storage.isEnabled() && core.utils.NotificationUtils.isSdkEnabled(sdkInstance);
    }

    public CampaignList getCampaignList() {
        return storage.getCampaignList();
    }

    public void setMetaSyncData(String appKey, String deviceId, JSONObject profile, ConditionData eventData) throws Exception {
        JSONObject request = new JSONObject();
        request.put("app_key", appKey);
        request.put("device_id", deviceId);
        request.put("profile", profile);
        // Without eventData the request holds only app_key, device_id and profile, and identities
        // are added only when present.
        if (eventData != null) {
            request.put("user_id", eventData.userId);
            if (eventData.identities != null) {
                request.put("identities", new JSONObject(eventData.identities));
            }
        }
        this.metaRequest = request;
        // Dropping the reply makes a commit after a new setMetaSyncData, but before prepare, throw
        // instead of storing an old reply.
        this.metaResponse = null;
    }

    /** Sends the meta request. */
    public void prepare() throws Exception {
        // This is checked before any network call.
        if (!isEnabled()) {
            throw new NetworkException("Account or SDK Disabled.");
        }
        AppMessagingRepository.Response response = remote.fetchCampaignMeta(metaRequest);
        // On failure the held reply stays null and the status and body go into the exception.
        if (!response.isSuccess()) {
            Executors2.log(sdkInstance.logger, 1, null, null, new RepositoryLogMessage(this, 6), 6);
            throw new MetaSyncException("Meta sync failed: " + response.status + " " + response.body);
        }
        JSONObject body = new JSONObject(response.body);
        // A missing "inapp_enabled" counts as true. Only an explicit false turns the stored flag
        // off, after which the next prepare throws at the isEnabled check.
        if (!body.optBoolean("inapp_enabled", true)) {
            storage.setEnabled(false);
        }
        // The reply is held even when the server just turned the module off.
        this.metaResponse = body;
    }

    /** Stores what the last meta request brought. */
    public void commit() throws Exception {
        if (metaResponse == null) {
            throw new MetaSyncException("No meta response to store");
        }
        // A reply without a campaigns array stores an empty array, clearing the stored campaigns.
        JSONArray campaigns = metaResponse.optJSONArray("campaigns");
        storage.saveCampaigns(campaigns != null ? campaigns : new JSONArray());
        // When the reply has no "sync_interval", 900 is stored.
        storage.preferences.sharedPreferences.putLong("inapp_api_sync_delay", metaResponse.optLong("sync_interval", 900L));
        // The time is stored in seconds since the epoch.
        storage.preferences.sharedPreferences.putLong("inapp_last_sync_time", System.currentTimeMillis() / 1000);
        // Clearing the reply stops the same reply from being committed twice.
        metaResponse = null;
    }

    /** Uploads the stored delivery stats; they are cleared once the server took them. */
    public void flushSessions() {
        JSONObject stats = storage.getStats();
        // With no stats stored, no request is sent.
        if (stats.length() == 0) {
            return;
        }
        try {
            JSONObject request = new JSONObject();
            request.put("stats", stats);
            // Stats are cleared only when the upload succeeds; otherwise they stay for the next
            // call.
            if (remote.uploadStats(request).isSuccess()) {
                storage.saveStats(new JSONObject());
            }
        } catch (Exception e) {
            Executors2.log(sdkInstance.logger, 1, e, null, new RepositoryLogMessage(this, 22), 4);
        }
    }

    /**
     * Fetches the payloads of campaigns about to show (campaign id -> payload; trigger: the event that
     * triggered them, or null); an HTML page is stored where the view engines read it. A campaign the
     * server could not serve is recorded with the reason it gave; a failed request records them all.
     */
    public Map<String, InAppPayloadBase> fetchCampaignsPayload(Context context, List<Campaign> campaigns, TriggerContext trigger) {
        // A LinkedHashMap keeps the requested campaigns' order.
        Map<String, InAppPayloadBase> payloads = new LinkedHashMap<>();
        try {
            Executors2.log(sdkInstance.logger, 0, null, null, new RepositoryLogMessage(this, 3), 7);
            JSONArray ids = new JSONArray();
            for (Campaign campaign : campaigns) {
                ids.put(campaign.meta.campaignId);
            }
            JSONObject request = new JSONObject().put("campaign_ids", ids);
            // Without a trigger, the request carries only the campaign ids.
            if (trigger != null) {
                request.put("event", new JSONObject().put("name", trigger.name).put("time", trigger.timestamp)
                        .put("attributes", trigger.attributes));
            }
            AppMessagingRepository.Response response = remote.fetchCampaignsPayload(request);
            // A failed request is logged in two messages, marks every requested campaign with
            // PAYLOAD_FETCH_FAILED and returns an empty map.
            if (!response.isSuccess()) {
                RequestError error = new RequestError(response.status, response.body);
                Executors2.log(sdkInstance.logger, 1, null, null, new RepositoryErrorMessage(this, error, 0), 6);
                Executors2.log(sdkInstance.logger, 1, null, null, new RepositoryErrorMessage(this, error, 2), 6);
                for (Campaign campaign : campaigns) {
                    InstanceRegistry.getCoreManager(sdkInstance).trackFailure(campaign.meta.campaignId, PAYLOAD_FETCH_FAILED);
                }
                return payloads;
            }
            JSONObject body = new JSONObject(response.body);
            JSONObject served = body.optJSONObject("campaigns");
            InAppFileManager files = new InAppFileManager(context, sdkInstance);
            for (Campaign campaign : campaigns) {
                // The reply's "campaigns" object is keyed by campaign id; a campaign missing from
                // it gets no entry and is recorded only if a failure array names it.
                JSONObject payload = served == null ? null : served.optJSONObject(campaign.meta.campaignId);
                if (payload != null) {
                    payloads.put(campaign.meta.campaignId,
                            CampaignParser.payloadFromJson(new JSONObject(campaign.json.toString()).put("payload", payload)));
                    if (payload.has("html")) {
                        // The HTML is saved under the campaign id.
                        files.saveHtml(campaign.meta.campaignId, payload.getString("html"));
                    }
                }
            }
            // The kind 0 or 1 changes only the log message.
            processFailures(body.optJSONArray("failed_campaigns"), 0);
            processFailures(body.optJSONArray("server_error_campaigns"), 1);
        } catch (Exception e) {
            // If an error occurs after some payloads were parsed, those payloads are still
            // returned.
            Executors2.log(sdkInstance.logger, 1, e, null, new RepositoryLogMessage(this, 4), 4);
        }
        return payloads;
    }

    /** Records each campaign of failures ({campaign_id, reason}; kind 0 failed, 1 server error) with its reason. */
    private void processFailures(JSONArray failures, int kind) throws JSONException {
        // The ids are collected so one log line lists them all.
        List<String> ids = new ArrayList<>();
        // A null array skips the loop, and nothing is recorded or logged.
        for (int i = 0; failures != null && i < failures.length(); i++) {
            JSONObject failure = failures.getJSONObject(i);
            ids.add(failure.getString("campaign_id"));
            InstanceRegistry.getCoreManager(sdkInstance).trackFailure(failure.getString("campaign_id"),
                    failure.optString("reason", PAYLOAD_FETCH_FAILED));
        }
        if (!ids.isEmpty()) {
            Executors2.log(sdkInstance.logger, 0, null, null, new CampaignsPayloadMessage(this, new CampaignResponse(ids), kind), 7);
        }
    }

    /** Asks the server for one campaign by its draft id: a ResultSuccess with the payload, or a ResultFailure with the server's text. */
    public Object fetchTestCampaign(String campaignId, String deviceType, Map<String, Object> requestMeta) {
        try {
            JSONObject request = new JSONObject();
            request.put("campaign_id", campaignId);
            request.put("device_type", deviceType);
            if (requestMeta != null) {
                request.put("meta", new JSONObject(requestMeta));
            }
            AppMessagingRepository.Response response = remote.fetchTestCampaign(request);
            if (!response.isSuccess()) {
                // A server refusal returns its body as a ResultFailure.
                return new ResultFailure(response.body);
            }
            JSONObject campaign = new JSONObject(response.body);
            InAppPayloadBase payload = CampaignParser.payloadFromJson(campaign);
            // A reply without "payload" throws here, and the catch below returns null.
            if (campaign.getJSONObject("payload").has("html")) {
                new InAppFileManager(storage.context, sdkInstance).saveHtml(campaignId, campaign.getJSONObject("payload").getString("html"));
            }
            return new ResultSuccess(payload);
        } catch (Exception e) {
            Executors2.log(sdkInstance.logger, 1, e, null, new RepositoryLogMessage(this, 8), 4);
            // Null, unlike ResultFailure, marks an exception rather than a server refusal.
            return null;
        }
    }
}
