/*
 * Handles two push alarm broadcasts and ignores intents that have no extras or another action. An
 * auto-dismiss alarm passes the channel getChannel returns for the campaign id to clearChannel. A
 * show alarm sets moe_re_notify in the extras and sends them back through
 * PushHelper.onPushReceived.
 */
package pushbase;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import app.messaging.MessagingUtils;

import push.helper.PushHelper;

/**
 * Alarms of the push module: "MOE_ACTION_NOTIFICATION_AUTO_DISMISS" removes a campaign's
 * notification; "MOE_ACTION_SHOW_NOTIFICATION" shows a snoozed one again.
 */
public final class PushReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle extras = intent.getExtras();
        if (extras == null) {
            return;
        }
        if ("MOE_ACTION_NOTIFICATION_AUTO_DISMISS".equals(intent.getAction())) {
            MessagingUtils.clearChannel(context, MessagingUtils.getChannel(extras.getString("gcm_campaign_id")));
        } else if ("MOE_ACTION_SHOW_NOTIFICATION".equals(intent.getAction())) {
            extras.putBoolean("moe_re_notify", true);
            new PushHelper(0).onPushReceived(context, extras);
        }
    }
}
