/*
 * Turns a push Bundle into a NotificationPayload, and queues an in-app campaign carried by a push
 * for the in-app task. parsePayload reads plain strings from the bundle and two JSON strings, the
 * "features" object and the "actions" array. Both default to empty JSON when absent, so a bare
 * bundle still parses, but malformed JSON in either throws JSONException to the caller.
 * processInAppPayload only picks the campaign id and submits the work to the instance's task
 * handler, so the fetch and display happen off the calling thread. The kind field is stored, but
 * neither method reads it.
 */
package pushparsing;

import android.content.Context;
import android.os.Bundle;

import core.TaskJob;

import inapp.InAppDispatchRunnable;

import model.SdkInstance;

import notification.NotificationFlags;
import notification.NotificationPayload;
import notification.NotificationText;
import notification.PushAction;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import logger.Executors2;

/**
 * Reads a push Bundle into a NotificationPayload (kind 1), and hands a push carrying an in-app
 * campaign to the in-app module (kind 2).
 */
public final class PayloadProcessor {
    public final SdkInstance sdkInstance;
    public final int kind;

    public PayloadProcessor(SdkInstance sdkInstance, int kind) {
        this.sdkInstance = sdkInstance;
        this.kind = kind;
    }

    public NotificationPayload parsePayload(Bundle payload) throws JSONException {
        NotificationFlags flags = new NotificationFlags();
        String campaignId = payload.getString("gcm_campaign_id", "");
        String type = payload.getString("notification_type", "normal notification");
        JSONObject features = new JSONObject(payload.getString("features", "{}"));
        flags.isPersistent = features.optBoolean("isPersistent", false);
        flags.shouldTrackClick = !features.optBoolean("skipClickTracking", false);
        // A persistent notification also skips stale cleanup whatever keepOnNewPush says:
        // isPersistent true with keepOnNewPush false still gives true.
        flags.skipStaleCleanup = features.optBoolean("keepOnNewPush", false) || flags.isPersistent;
        // Only the presence of show_as_alert counts, so any value, even "false", turns the alert
        // on.
        flags.showAsAlert = payload.getString("show_as_alert") != null;
        flags.largeIconUrl = payload.getString("large_icon_url", "");
        // -1 means no auto-dismiss time, which is what a features object without the key gives.
        flags.autoDismissTime = features.optLong("autoDismissTime", -1L);
        flags.isRichPush = payload.containsKey("moe_template_meta") || features.has("richPush");
        NotificationText text = new NotificationText(payload.getString("title", ""), payload.getString("message", ""),
                payload.getString("summary", ""));
        NotificationPayload result = new NotificationPayload(payload, campaignId, type, text, flags,
                payload.getString("channel_id", "moe_default_channel"));
        result.dismissTag = payload.getString("dismiss_tag");
        JSONArray actions = new JSONArray(payload.getString("actions", "[]"));
        for (int i = 0; i < actions.length(); i++) {
            JSONObject action = actions.getJSONObject(i);
            // An action without an id gets its position as its id, so the third action becomes
            // "2".
            result.actions.add(new PushAction(action.optString("id", String.valueOf(i)), action.optString("title", ""), action));
        }
        return result;
    }

    /**
     * Hands an in-app campaign carried by a push to the in-app module: on the task thread it fetches
     * the campaign by its id from the in-app server and shows it (a test in-app).
     */
    public void processInAppPayload(Context context, Bundle bundle) {
        // moe_inapp_cid wins when both keys exist. If neither exists, campaignId is null and the
        // task is still queued.
        String campaignId = bundle.containsKey("moe_inapp_cid") ? bundle.getString("moe_inapp_cid") : bundle.getString("moe_inapp");
        Executors2.log(sdkInstance.logger, 3, null, null, () -> "processInAppPayload() : in-app campaign " + campaignId, 0);
        sdkInstance.taskHandler.submit(new TaskJob("INAPP_SHOW_TEST_INAPP_TASK", false,
                new InAppDispatchRunnable(context.getApplicationContext(), sdkInstance, campaignId, 1)));
    }
}
