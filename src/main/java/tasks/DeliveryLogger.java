package tasks;

import android.content.Context;
import android.os.Bundle;

import coreinstances.CoreInstanceProvider;

import entities.DataPointEntity;

import model.SdkInstance;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Records that a push campaign reached the app: the extras it carried become a data point.
 */
public final class DeliveryLogger {
    public final SdkInstance sdkInstance;
    public final int kind;

    public DeliveryLogger(SdkInstance sdkInstance, int kind) {
        this.sdkInstance = sdkInstance;
        this.kind = kind;
    }

    public void logDelivered(Context context, Bundle extras) throws JSONException {
        JSONObject attributes = new JSONObject();
        for (String key : extras.keySet()) {
            attributes.put(key, String.valueOf(extras.get(key)));
        }
        String dataPoint = new JSONObject().put("event", "NOTIFICATION_DELIVERED").put("attributes", attributes).toString();
        CoreInstanceProvider.getRepository(context, sdkInstance).addDataPoint(new DataPointEntity(-1L, dataPoint, System.currentTimeMillis()));
        trigger.evaluator.CampaignHandler.trackEvent(context, sdkInstance, new model.Event("NOTIFICATION_DELIVERED", attributes));
    }
}
