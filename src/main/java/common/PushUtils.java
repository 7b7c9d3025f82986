package common;

import android.os.Bundle;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Helpers on push payloads.
 */
public final class PushUtils {
    private PushUtils() {
    }

    /**
     * The "actions" list of the payload's "moe_action" JSON; an empty list when the key is absent.
     */
    public static JSONArray getActions(Bundle payload) throws JSONException {
        String json = payload.getString("moe_action");
        if (json == null) {
            return new JSONArray();
        }
        return new JSONObject(json).getJSONArray("actions");
    }

    /** The campaign id without the "DTSDK" suffix that some sends append. */
    public static String normalizeCampaignId(String campaignId) {
        int index = campaignId.indexOf("DTSDK");
        return index >= 0 ? campaignId.substring(0, index) : campaignId;
    }

    /** Removes the campaign's notification from the system bar. */
    public static void removeNotification(android.content.Context context, String campaignId) {
        app.messaging.MessagingUtils.clearChannel(context, app.messaging.MessagingUtils.getChannel(campaignId));
    }

    /**
     * After a click: the push is handed to the instance's session as the source of the visit it
     * opens.
     */
    public static void handleClickRedirect(android.content.Context context, model.SdkInstance sdkInstance, Bundle payload, boolean isClick) {
        analytics.AnalyticsHandler analyticsHandler = app.core.ops.PushModuleProvider.getAnalyticsHandler(context, sdkInstance);
        source.TrafficSource source = new app.core.ops.PushNotificationHandler(sdkInstance, 1).getSourceFromExtras(payload);
        logger.Executors2.log(sdkInstance.logger, 0, null, null, new app.dispatch.SourceLogSupplier(analyticsHandler, source, 0), 7);
        sdkInstance.taskHandler.submitRunnable(new app.dispatch.TaskRunner(analyticsHandler, 0, source));
    }
}
