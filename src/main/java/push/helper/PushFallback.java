package push.helper;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import logger.Executors2;

import model.SdkInstance;

/**
 * The SDK's own click handling when the app's listener declines a payload: opens the payload's
 * web url ("gcm_webUrl") or else the app's launch activity, with the payload as extras.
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
        String url = payload.getString("gcm_webUrl");
        Intent intent = url != null && !url.trim().isEmpty() ? new Intent(Intent.ACTION_VIEW, Uri.parse(url))
                : context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (intent == null) {
            Executors2.log(sdkInstance.logger, 1, null, null, () -> "handle() : no activity to open", 0);
            return;
        }
        intent.putExtras(payload);
        activity.startActivity(intent);
    }

    /** The default click (no action buttons): the app's listener first, else handle. */
    public void handleDefaultClick(Bundle payload, FragmentActivity activity) {
        PushHandler.getInstance(sdkInstance).notificationHandler.handlePushPayload(payload, activity);
    }
}
