package push.helper;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import app.messaging.AppMessagingHandler;

import logger.Executors2;

import model.SdkInstance;

/**
 * The SDK's own click handling when the app's listener declines a payload: opens the click's action
 * (AppMessagingHandler type 20: a URI, or the launch activity with the action's extras), else the app's
 * launch activity, with the payload as extras.
 */
public final class PushFallback {
    public final SdkInstance sdkInstance;

    public PushFallback(SdkInstance sdkInstance, int kind) {
        this.sdkInstance = sdkInstance;
    }

    public void handle(Bundle payload, FragmentActivity activity) {
        if (activity == null) {
            return;
        }
        Context context = activity.getApplicationContext();
        A6.NotificationClickAction action = new AppMessagingHandler(payload, sdkInstance).buildNotificationAction();
        Intent intent = action != null && action.uri != null ? new Intent(Intent.ACTION_VIEW, action.uri)
                : context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (intent == null) {
            Executors2.log(sdkInstance.logger, 1, null, null, () -> "handle() : no activity to open", 0);
            return;
        }
        intent.putExtras(payload);
        if (action != null && action.bundle != null) {
            intent.putExtras(action.bundle);
        }
        activity.startActivity(intent);
    }

    /** The default click (no action buttons): the app's listener first, else handle. */
    public void handleDefaultClick(Bundle payload, FragmentActivity activity) {
        PushHandler.getInstance(sdkInstance).notificationHandler.handlePushPayload(payload, activity);
    }
}
