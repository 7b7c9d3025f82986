/*
 * Runs intents on the IntentService worker thread and acts only on ACTION_NOTIFICATION_CLEARED
 * with extras. It resolves the SDK instance from the extras and tracks a NOTIFICATION_CLEARED
 * event carrying the campaign id. Nothing is tracked when no instance resolves.
 */
package pushbase;

import android.app.IntentService;
import android.content.Intent;
import android.os.Bundle;

import common.AttributeBuilder;

import core.utils.NotificationUtils;

import model.SdkInstance;

import push.helper.PushHelper;

/**
 * Work of the push module in the background: "ACTION_NOTIFICATION_CLEARED" tracks that the user
 * swiped a notification away.
 */
public final class PushWorker extends IntentService {
    public PushWorker() {
        super("PushWorker");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // IntentService may hand a null intent, so the intent is checked before its extras are
        // read.
        Bundle extras = intent == null ? null : intent.getExtras();
        if (extras == null || !"ACTION_NOTIFICATION_CLEARED".equals(intent.getAction())) {
            return;
        }
        SdkInstance sdkInstance = PushHelper.resolveInstance(extras);
        if (sdkInstance != null) {
            AttributeBuilder attributes = new AttributeBuilder().add(extras.getString("gcm_campaign_id"), "gcm_campaign_id");
            attributes.persist = false;
            NotificationUtils.trackEvent(getApplicationContext(), sdkInstance, "NOTIFICATION_CLEARED", attributes);
        }
    }
}
