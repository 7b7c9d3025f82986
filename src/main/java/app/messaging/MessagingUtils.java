package app.messaging;

import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import core.utils.NotificationUtils;

import model.SdkInstance;

import notification.NotificationPayload;

import pushbase.activities.PushTracker;

/**
 * Posting and removing the SDK's notifications. Each campaign's notification is tagged with its
 * campaign id under one notification id.
 */
public final class MessagingUtils {
    public static final int NOTIFICATION_ID = 17987;

    private MessagingUtils() {
    }

    public static boolean isChannelValid(Context context, String channelId) {
        return channelId != null && !channelId.trim().isEmpty() && NotificationUtils.channelExists(context, channelId);
    }

    /** An action button's intent: the click tracker, carrying the payload. */
    public static Intent createActionIntent(Context context, Bundle payload) {
        Intent intent = new Intent(context, PushTracker.class);
        intent.setAction("" + System.nanoTime());
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtras(payload);
        return intent;
    }

    /** The tag of a campaign's notification ("" for no campaign). */
    public static String getChannel(String campaignId) {
        return campaignId == null || campaignId.trim().isEmpty() ? "" : "push_" + campaignId;
    }

    public static void notify(Context context, Notification notification, String tag) {
        ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).notify(tag, NOTIFICATION_ID, notification);
    }

    public static void clearChannel(Context context, String tag) {
        ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).cancel(tag, NOTIFICATION_ID);
    }

    /** Shows the campaign as an alert over the app, on the main thread. */
    public static void showAlert(Context context, SdkInstance sdkInstance, NotificationPayload campaign) {
        NotificationUtils.runOnMain(() -> {
            try {
                new AlertDialog.Builder(context).setTitle(campaign.text.title).setMessage(campaign.text.message)
                        .setPositiveButton(android.R.string.ok, null).show();
            } catch (RuntimeException e) {
                logger.Executors2.log(sdkInstance.logger, 1, e, null, () -> "showAlert() : ", 0);
            }
        });
    }
}
