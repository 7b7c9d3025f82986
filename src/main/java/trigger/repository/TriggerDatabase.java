/*
 * Opens one SQLite database per app id, named trigger_evaluator_ followed by that id. It creates
 * the CAMPAIGN_PATHS table, keyed by campaign id, so each campaign keeps at most one stored path
 * row.
 */
package trigger.repository;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import model.SdkInstance;

/**
 * The trigger evaluator's database of one SDK instance: one row per campaign path.
 */
public final class TriggerDatabase extends SQLiteOpenHelper {
    public static final String TABLE_CAMPAIGN_PATHS = "CAMPAIGN_PATHS";

    public TriggerDatabase(Context context, SdkInstance sdkInstance) {
        // Schema version 1 with no cursor factory; raising the number makes SQLite call onUpgrade
        // on existing databases.
        super(context, "trigger_evaluator_" + sdkInstance.instanceMeta.appId, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // campaign_path stores the nodes as TEXT, and every column besides campaign_id is NOT
        // NULL, so a row missing any value is rejected.
        db.execSQL("CREATE TABLE " + TABLE_CAMPAIGN_PATHS + " (campaign_id TEXT PRIMARY KEY, module TEXT NOT NULL, "
                + "expiry_time INTEGER NOT NULL, campaign_path TEXT NOT NULL, primary_event_time INTEGER NOT NULL, "
                + "wait_period INTEGER NOT NULL, has_not_job_id INTEGER NOT NULL)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
