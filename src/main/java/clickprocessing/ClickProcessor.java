package clickprocessing;

import android.content.Context;
import android.os.Bundle;

import model.SdkInstance;

/**
 * Tracks a notification click (the "NOTIFICATION_CLICKED_MOE" statistics of the push support
 * helper). mode is read by the click paths and not used.
 */
public final class ClickProcessor {
    public static int mode;

    private ClickProcessor() {
    }

    public static void process(Context context, Bundle payload, SdkInstance sdkInstance) {
        app.push.support.PushHelper.onNotificationClicked(context, payload, sdkInstance);
    }
}
