package push.helper;

import android.content.Context;
import android.os.Bundle;

import app.core.ops.PushModuleProvider;

import logger.Executors2;

import model.SdkInstance;

/**
 * Receives a push for one SDK instance: a push carrying an in-app campaign goes to the in-app
 * module, every other one is shown as a notification.
 */
public final class PushController {
    public final SdkInstance sdkInstance;

    public PushController(SdkInstance sdkInstance) {
        this.sdkInstance = sdkInstance;
    }

    public void onMessageReceived(Context context, Bundle payload) {
        Executors2.log(sdkInstance.logger, 3, null, null, () -> "onMessageReceived() : " + payload.getString("gcm_campaign_id"), 0);
        if (!PushModuleProvider.stateFor(sdkInstance).config.isEnabled) {
            Executors2.log(sdkInstance.logger, 1, null, null, () -> "onMessageReceived() : push is disabled", 0);
            return;
        }
        new app.core.ops.PushNotificationHandler(sdkInstance, 4).handleInAppPayload(context, payload);
        PushHandler.getInstance(sdkInstance).notificationHandler.showNotification(context, payload);
    }
}
