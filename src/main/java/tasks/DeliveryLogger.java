package tasks;

import android.content.Context;
import android.os.Bundle;

import common.AttributeBuilder;
import common.PushUtils;

import core.utils.NotificationUtils;

import model.SdkInstance;

/**
 * Records that a push campaign reached the app: the extras it carried, with the campaign id trimmed as
 * the push statistics trim it, become a data point like any tracked event.
 */
public final class DeliveryLogger {
    public final SdkInstance sdkInstance;
    public final int kind;

    public DeliveryLogger(SdkInstance sdkInstance, int kind) {
        this.sdkInstance = sdkInstance;
        this.kind = kind;
    }

    public void logDelivered(Context context, Bundle extras) {
        AttributeBuilder attributes = new AttributeBuilder();
        for (String key : extras.keySet()) {
            String value = String.valueOf(extras.get(key));
            attributes.add("gcm_campaign_id".equals(key) ? PushUtils.normalizeCampaignId(value) : value, key);
        }
        NotificationUtils.trackEvent(context, sdkInstance, "NOTIFICATION_DELIVERED", attributes);
    }
}
