package general;

import android.content.Context;
import android.database.Cursor;

import common.WhereClause;

import core.storage.DataAccessor;

import database.DbAdapter;
import database.PushDatabase;
import database.QueryParams;

import model.SdkInstance;

import push.marshal.PushMarshaller;

import storage.KeyValueStore;
import storage.Preferences;

/**
 * The push module's stored state for one SDK instance.
 */
public final class LocalRepository {
    public final SdkInstance sdkInstance;
    public final DbAdapter dbAdapter;
    public final DataAccessor dataAccessor;
    public final KeyValueStore store;
    public final PushMarshaller marshaller = new PushMarshaller();

    public LocalRepository(Context context, SdkInstance sdkInstance) {
        this.sdkInstance = sdkInstance;
        String appId = sdkInstance.instanceMeta.appId;
        Preferences preferences = new Preferences(context.getApplicationContext().getSharedPreferences("push_pref_" + appId, Context.MODE_PRIVATE));
        this.dbAdapter = new DbAdapter(new PushDatabase(context.getApplicationContext(), appId));
        this.dataAccessor = new DataAccessor(dbAdapter, preferences);
        this.store = new KeyValueStore(preferences);
    }

    /** Whether the SDK is on for the instance (the core's status, as loaded or last updated). */
    public boolean isEnabled() {
        return coreinstances.CoreInstanceProvider.getCoreCache(sdkInstance).sdkEnabled;
    }

    public String getLastShownCampaignId() {
        return dataAccessor.preference.getString("PREF_LAST_SHOWN_CAMPAIGN_ID", "");
    }

    /** The stored payload row of a campaign, or a cursor without rows. */
    public Cursor getCampaignCursor(String campaignId) {
        return dbAdapter.database.query("MESSAGES", new QueryParams(new String[]{"campaign_id", "msg"},
                new WhereClause("campaign_id = ? ", 1, new String[]{campaignId}), "gtime DESC", 1, 0));
    }
}
