package actionhandling;

import android.app.Activity;
import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import app.messaging.MessagingUtils;

import common.Action;
import common.AttributeBuilder;

import core.utils.NotificationUtils;

import logger.Executors2;

import model.SdkInstance;

import pushactions.NavigationAction;

import pushbase.PushReceiver;

/**
 * Runs the action buttons of a notification. Each action's JSON names what it needs: "value"
 * (phone number, text, hours, event name...), "campaignId" for dismiss.
 */
public final class ActionHandler {
    public final SdkInstance sdkInstance;

    public ActionHandler(SdkInstance sdkInstance, int kind) {
        this.sdkInstance = sdkInstance;
    }

    /** A custom action: the app's listener gets its value. */
    public void handleCustom(Context context, Action action) {
        push.helper.PushHandler.getInstance(sdkInstance).listener.onCustomAction(context, action.payload.optString("value", ""));
    }

    /** Tracks the event named by "value", with the attribute "valueOf" when given. */
    public void handleTrack(Context context, Action action) {
        AttributeBuilder attributes = new AttributeBuilder();
        if (action.payload.has("valueOf")) {
            attributes.add(action.payload.optString("valueOf"), "value");
        }
        NotificationUtils.trackEvent(context, sdkInstance, action.payload.optString("value"), attributes);
    }

    public void handleDismiss(Context context, Action action) {
        MessagingUtils.clearChannel(context, MessagingUtils.getChannel(action.payload.optString("campaignId")));
    }

    /** Shows the notification again after "value" hours. */
    public void handleSnooze(FragmentActivity activity, Action action) {
        schedule(activity, action.payload.optInt("value", 1) * 3600000L);
    }

    /** Shows the notification again at the time chosen ("value" hours from now). */
    public void handleRemindLater(FragmentActivity activity, Action action) {
        handleSnooze(activity, action);
    }

    public void handleCall(FragmentActivity activity, Action action) {
        dial(activity, action.payload.optString("value"));
    }

    public void handleShare(FragmentActivity activity, Action action) {
        share(activity, action.payload.optString("value"));
    }

    /** Opens the dialer with the number (an in-app's call action too). */
    public static void dial(Activity activity, String number) {
        activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number)));
    }

    /** Opens the share sheet with the text (an in-app's share action too). */
    public static void share(Activity activity, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text);
        activity.startActivity(Intent.createChooser(intent, ""));
    }

    /** Opens where the click leads, as its action builder makes it (AppMessagingHandler type 20, the payload's moe_action first). */
    public void handleNavigate(FragmentActivity activity, Action action) {
        if (action instanceof NavigationAction) {
            push.helper.PushHandler.getInstance(sdkInstance).clickHandler.handle(activity.getIntent().getExtras(), activity);
        }
    }

    private void schedule(FragmentActivity activity, long delayMillis) {
        Bundle payload = activity.getIntent() == null ? null : activity.getIntent().getExtras();
        if (payload == null) {
            return;
        }
        payload.remove("moe_action");
        Context context = activity.getApplicationContext();
        Intent intent = new Intent(context, PushReceiver.class).setAction("MOE_ACTION_SHOW_NOTIFICATION").putExtras(payload);
        ((AlarmManager) context.getSystemService(Context.ALARM_SERVICE)).set(AlarmManager.RTC_WAKEUP,
                System.currentTimeMillis() + delayMillis, NotificationUtils.getBroadcastPendingIntent(context, (int) (System.nanoTime() % 1000000), intent));
        MessagingUtils.clearChannel(context, MessagingUtils.getChannel(payload.getString("gcm_campaign_id")));
        Executors2.log(sdkInstance.logger, 3, null, null, () -> "schedule() : shown again in " + delayMillis + " ms", 0);
    }
}
