package repository;

import android.content.Context;

import entities.DataPointEntity;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import storage.CachedAttribute;

/**
 * Writes the stored state of one SDK instance: identities, the unique id, the last tracked value
 * of each attribute, and the data points and batches waiting to be sent.
 */
public final class CoreRepository {
    static final String KEY_DATA_POINTS = "data_points";
    static final String KEY_BATCHES = "batches";
    /** Guards the read-modify-write of the stored lists, across the repositories of all instances. */
    private static final Object LOCK = new Object();

    public final LocalRepository localRepository;

    public CoreRepository(Context context, String appId) {
        this.localRepository = new LocalRepository(context, appId);
    }

    /** Wipes the tracked data of the instance (user, data points, batches, token); its settings stay. */
    public void clearData() {
        localRepository.storage.edit().remove(LocalRepository.KEY_IDENTIFIERS).remove(LocalRepository.KEY_PREVIOUS_IDENTIFIERS)
                .remove(LocalRepository.KEY_UNIQUE_ID).remove(LocalRepository.KEY_ATTRIBUTES).remove(KEY_DATA_POINTS).remove(KEY_BATCHES)
                .remove(tokensync.TokenSyncManager.KEY_TOKEN).remove(tokensync.TokenSyncManager.KEY_PENDING_TOKEN)
                .remove(device.DeviceRegistration.KEY_REGISTERED_AT).remove(device.DeviceRegistration.KEY_REGISTERED_TOKEN).apply();
    }

    public void saveDebuggerLogConfig(features.DebuggerLogConfig config) {
        try {
            localRepository.storage.edit().putString(LocalRepository.KEY_DEBUGGER_LOG, new JSONObject().put("level", config.logLevel)
                    .put("expiry", config.expiryTime).put("enabled", config.isEnabled).toString()).apply();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    public void storeIdentifiers(Map identifiers) {
        localRepository.storage.edit().putString(LocalRepository.KEY_IDENTIFIERS, new JSONObject(identifiers).toString()).apply();
    }

    public void storePreviousIdentifiers(Map identifiers) {
        localRepository.storage.edit().putString(LocalRepository.KEY_PREVIOUS_IDENTIFIERS, new JSONObject(identifiers).toString()).apply();
    }

    public void storeUniqueId(String uniqueId) {
        localRepository.storage.edit().putString(LocalRepository.KEY_UNIQUE_ID, uniqueId).apply();
    }

    public void storeAttribute(CachedAttribute attribute) throws JSONException {
        synchronized (LOCK) {
            JSONObject all = new JSONObject(localRepository.storage.getString(LocalRepository.KEY_ATTRIBUTES, "{}"));
            all.put(attribute.name, new JSONObject().put("value", attribute.value).put("time", attribute.lastTrackedTime));
            localRepository.storage.edit().putString(LocalRepository.KEY_ATTRIBUTES, all.toString()).apply();
        }
    }

    public void addDataPoint(DataPointEntity entity) throws JSONException {
        synchronized (LOCK) {
            JSONArray points = getDataPoints();
            points.put(new JSONObject().put("data", entity.dataPoint).put("time", entity.time));
            localRepository.storage.edit().putString(KEY_DATA_POINTS, points.toString()).apply();
        }
    }

    public JSONArray getDataPoints() throws JSONException {
        return new JSONArray(localRepository.storage.getString(KEY_DATA_POINTS, "[]"));
    }

    public JSONArray getBatches() throws JSONException {
        return new JSONArray(localRepository.storage.getString(KEY_BATCHES, "[]"));
    }

    /**
     * Moves every pending data point into one new batch; with none pending nothing is written.
     * Returns the number of data points batched.
     */
    public int batchDataPoints() throws JSONException {
        synchronized (LOCK) {
            JSONArray points = getDataPoints();
            if (points.length() == 0) {
                return 0;
            }
            JSONArray batches = getBatches().put(new JSONObject().put("viewsInfo", points).put("time", System.currentTimeMillis()));
            localRepository.storage.edit().putString(KEY_BATCHES, batches.toString()).putString(KEY_DATA_POINTS, "[]").apply();
            return points.length();
        }
    }

    /** Removes the stored batches whose meta carries one of the batch ids. */
    public void deleteBatches(java.util.Set<String> batchIds) throws JSONException {
        synchronized (LOCK) {
            JSONArray batches = getBatches();
            JSONArray kept = new JSONArray();
            for (int i = 0; i < batches.length(); i++) {
                JSONObject meta = batches.getJSONObject(i).optJSONObject("meta");
                if (meta == null || !batchIds.contains(meta.optString("bid"))) {
                    kept.put(batches.get(i));
                }
            }
            localRepository.storage.edit().putString(KEY_BATCHES, kept.toString()).apply();
        }
    }

    /** Sends one batch to the instance's data server; true when the server accepted it. */
    public boolean syncReports(model.SdkInstance sdkInstance, String requestId, JSONObject batch) {
        logger.Executors2.log(sdkInstance.logger, 0, null, null, new app.inapp.DeferredLog(this, 27, requestId), 7);
        return post(sdkInstance, "/v1/report", batch);
    }

    /** A JSON POST to the instance's data server; true for a 2xx answer, false for any other or none. */
    public static boolean post(model.SdkInstance sdkInstance, String path, JSONObject body) {
        java.net.HttpURLConnection connection = null;
        try {
            connection = openPost(sdkInstance, sdkInstance.initConfig.serverUrl + path, body);
            int status = connection.getResponseCode();
            return status >= 200 && status < 300;
        } catch (Exception e) {
            logger.Executors2.log(sdkInstance.logger, 1, e, null, () -> "Core_CoreRepository post() : " + path, 4);
            return false;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /** Opens a JSON POST to url for the instance's app and writes the body; the caller reads the answer and disconnects. */
    public static java.net.HttpURLConnection openPost(model.SdkInstance sdkInstance, String url, JSONObject body) throws java.io.IOException {
        java.net.HttpURLConnection connection = (java.net.HttpURLConnection) new java.net.URL(url).openConnection();
        connection.setRequestMethod("POST");
        connection.setConnectTimeout(10000);
        connection.setReadTimeout(10000);
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/json");
        connection.setRequestProperty("App-Id", sdkInstance.instanceMeta.appId);
        try (java.io.OutputStream out = connection.getOutputStream()) {
            out.write(body.toString().getBytes(java.nio.charset.StandardCharsets.UTF_8));
        }
        return connection;
    }

    /** Replaces the stored batch at the entity's id (its index in the batch list). */
    public void updateBatch(entities.BatchEntity batch) throws JSONException {
        JSONArray batches = getBatches();
        if (batch.id >= 0 && batch.id < batches.length()) {
            batches.put((int) batch.id, batch.payload);
            localRepository.storage.edit().putString(KEY_BATCHES, batches.toString()).apply();
        }
    }
}
