/*
 * Writes one campaign's row in the MESSAGES table of the instance's push repository, on whatever
 * thread runs it. Only the order of the handler and context arguments in the public constructors
 * picks the mode: handler first inserts a new row, context first updates the row with the matching
 * campaign_id. Each run stores the extras as JSON in msg and stamps gtime.
 */
package push.helper;

import android.content.ContentValues;
import android.content.Context;

import database.PushDatabase;

import notification.NotificationPayload;

import push.marshal.PushMarshaller;

/**
 * Storage work of a campaign off the main thread: (handler, context, campaign) stores the
 * received payload; (context, handler, campaign) stamps it as shown.
 */
public final class PushTaskRunnable implements Runnable {
    public final PushNotificationHandler handler;
    public final Context context;
    public final NotificationPayload campaign;
    public final boolean shown;

    public PushTaskRunnable(PushNotificationHandler handler, Context context, NotificationPayload campaign) {
        this(handler, context, campaign, false);
    }

    public PushTaskRunnable(Context context, PushNotificationHandler handler, NotificationPayload campaign) {
        this(handler, context, campaign, true);
    }

    private PushTaskRunnable(PushNotificationHandler handler, Context context, NotificationPayload campaign, boolean shown) {
        this.handler = handler;
        this.context = context;
        this.campaign = campaign;
        this.shown = shown;
    }

    @Override
    public void run() {
        PushDatabase database = PushHandler.repositoryFor(context, handler.getSdkInstance()).localRepository.dbAdapter.database;
        ContentValues values = new ContentValues();
        values.put("campaign_id", campaign.campaignId);
        values.put("msg", PushMarshaller.toJson(campaign.extras));
        // gtime is the current wall-clock time in milliseconds since the epoch, so an update
        // overwrites the time stored at insert.
        values.put("gtime", System.currentTimeMillis());
        if (shown) {
            // If no row has this campaign_id, the update changes zero rows and adds none.
            database.getWritableDatabase().update("MESSAGES", values, "campaign_id = ?", new String[]{campaign.campaignId});
        } else {
            database.insert("MESSAGES", values);
        }
    }
}
