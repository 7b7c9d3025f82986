/*
 * Reads and writes the campaign-path rows of one SDK instance's trigger database. Each row holds a
 * campaign id, its campaign type stored as the enum's name, timing values and its path roots
 * serialized as a JSON array. insertPathInfo writes that array and getPathInfos rebuilds it, so
 * the two must agree on column names and node format.
 */
package app.messaging;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import logger.Executors2;

import model.SdkInstance;

import org.json.JSONArray;
import org.json.JSONException;

import trigger.evaluator.CampaignExpiryLog;
import trigger.model.CampaignType;
import trigger.model.EventNode;
import trigger.model.PathInfo;
import trigger.repository.TriggerDatabase;

/**
 * The trigger evaluator's local repository: campaign paths stored in the instance's
 * TriggerDatabase, every value passed as an SQL parameter.
 */
public final class TriggerLocalRepository {
    /**
     * Every query, update and delete below works on this one table.
     */
    private static final String TABLE = TriggerDatabase.TABLE_CAMPAIGN_PATHS;
    public final SdkInstance sdkInstance;
    private final TriggerDatabase database;

    public TriggerLocalRepository(Context context, SdkInstance sdkInstance) {
        this.sdkInstance = sdkInstance;
        this.database = new TriggerDatabase(context, sdkInstance);
    }

    /**
     * Returns one PathInfo per row whose module equals the type's name, and an empty list when
     * none match. Because the type is matched by name(), renaming an enum constant leaves its
     * stored rows unread.
     */
    public List<PathInfo> getPathInfos(CampaignType campaignType) throws JSONException {
        List<PathInfo> pathInfos = new ArrayList<>();
        // Try-with-resources closes the cursor even when parsing a row throws.
        try (Cursor cursor = database.getReadableDatabase().query(TABLE, null, "module = ?",
                new String[]{campaignType.name()}, null, null, null)) {
            while (cursor.moveToNext()) {
                // The stored text must parse as a JSON array of node objects; malformed text
                // throws JSONException and ends the whole read.
                JSONArray nodes = new JSONArray(cursor.getString(cursor.getColumnIndexOrThrow("campaign_path")));
                // A LinkedHashSet keeps the roots in their stored order, which is the order
                // insertPathInfo wrote them.
                Set<EventNode> paths = new LinkedHashSet<>();
                for (int i = 0; i < nodes.length(); i++) {
                    paths.add(EventNode.fromJson(nodes.getJSONObject(i)));
                }
                // getColumnIndexOrThrow throws IllegalArgumentException if a column is missing.
                // The last constructor argument is always null here.
                pathInfos.add(new PathInfo(campaignType, cursor.getString(cursor.getColumnIndexOrThrow("campaign_id")),
                        cursor.getLong(cursor.getColumnIndexOrThrow("expiry_time")), paths,
                        cursor.getLong(cursor.getColumnIndexOrThrow("primary_event_time")),
                        cursor.getLong(cursor.getColumnIndexOrThrow("wait_period")),
                        cursor.getInt(cursor.getColumnIndexOrThrow("has_not_job_id")), null));
            }
        }
        return pathInfos;
    }

    public List<String> getCampaignIds(CampaignType campaignType) {
        List<String> ids = new ArrayList<>();
        try (Cursor cursor = database.getReadableDatabase().query(TABLE, new String[]{"campaign_id"}, "module = ?",
                new String[]{campaignType.name()}, null, null, null)) {
            while (cursor.moveToNext()) {
                // The query projects only campaign_id, so that column is at index 0.
                ids.add(cursor.getString(0));
            }
        }
        return ids;
    }

    /** Inserts the path, or replaces the stored one of the same campaign. */
    public void insertPathInfo(PathInfo pathInfo) throws JSONException {
        // Each root is serialized with toJson in the set's iteration order. That is the array
        // getPathInfos reads back through EventNode.fromJson.
        JSONArray nodes = new JSONArray();
        for (Object node : pathInfo.paths) {
            nodes.put(((EventNode) node).toJson());
        }
        ContentValues values = new ContentValues();
        values.put("campaign_id", pathInfo.campaignId);
        values.put("module", pathInfo.campaignType.name());
        values.put("expiry_time", pathInfo.expiryTime);
        values.put("campaign_path", nodes.toString());
        values.put("primary_event_time", pathInfo.primaryEventTime);
        values.put("wait_period", pathInfo.waitPeriod);
        values.put("has_not_job_id", pathInfo.hasNotJobId);
        // CONFLICT_REPLACE makes this one call serve for both the first write and later rewrites
        // of a campaign.
        database.getWritableDatabase().insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public void updateExpiryTime(String campaignId, long expiryTime) {
        // The change is logged before the update runs.
        Executors2.log(sdkInstance.logger, 0, null, null, new CampaignExpiryLog(this, campaignId, expiryTime, 2), 7);
        ContentValues values = new ContentValues();
        values.put("expiry_time", expiryTime);
        // If no row has this campaign id, no row changes and nothing signals it.
        database.getWritableDatabase().update(TABLE, values, "campaign_id = ?", new String[]{campaignId});
    }

    public void deleteCampaign(String campaignId) {
        database.getWritableDatabase().delete(TABLE, "campaign_id = ?", new String[]{campaignId});
    }

    public void deleteCampaigns(CampaignType campaignType) {
        // Deletes every row of the type, for example all rows stored under one campaign type's
        // name.
        database.getWritableDatabase().delete(TABLE, "module = ?", new String[]{campaignType.name()});
    }
}
