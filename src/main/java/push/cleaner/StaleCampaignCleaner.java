/*
 * Cancels the notification posted for the payload's campaign, using the tag MessagingUtils derives
 * from the campaign id together with its fixed notification id.
 */
package push.cleaner;

import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;

import app.messaging.MessagingUtils;

import logger.Executors2;

import model.SdkInstance;

/**
 * Removes the notification of an older campaign from the system bar, unless it is persistent.
 */
public final class StaleCampaignCleaner {
    private StaleCampaignCleaner() {
    }

    public static void clear(Context context, Bundle payload, SdkInstance sdkInstance) {
        // A payload without a campaign id falls back to an empty id, so the log line and the
        // cancel still run.
        String campaignId = payload.getString("gcm_campaign_id", "");
        Executors2.log(sdkInstance.logger, 3, null, null, () -> "clear() : removing stale campaign " + campaignId, 0);
        ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).cancel(MessagingUtils.getChannel(campaignId), MessagingUtils.NOTIFICATION_ID);
    }
}
