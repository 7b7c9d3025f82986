package app.inapp;

import android.content.Context;
import android.webkit.JavascriptInterface;

import app.core.ops.PushModuleProvider;

import entities.DataPointEntity;

import logger.Executors2;

import model.Event;
import model.SdkInstance;

import org.json.JSONObject;

/**
 * The JavaScript bridge of HTML in-apps: the page's trackEvent call is stored as a data point of the
 * instance. A blank event name is ignored; a failure is logged.
 */
public final class HtmlJavaScriptInterface {
    private final Context context;
    private final SdkInstance sdkInstance;

    public HtmlJavaScriptInterface(Context context, SdkInstance sdkInstance) {
        this.context = context;
        this.sdkInstance = sdkInstance;
    }

    @JavascriptInterface
    public void trackEvent(String eventName, String generalAttrJson, String locationAttrJson, String dateAttrJson, boolean isNonInteractive, boolean shouldAttachCampaignMeta) {
        try {
            Executors2.log(sdkInstance.logger, 0, null, null, new TrackEventMessage(this, eventName, generalAttrJson, locationAttrJson, dateAttrJson, isNonInteractive, shouldAttachCampaignMeta), 7);
            if (eventName == null || eventName.trim().isEmpty()) {
                return;
            }
            JSONObject attributes = generalAttrJson == null || generalAttrJson.trim().isEmpty() ? new JSONObject() : new JSONObject(generalAttrJson);
            Event event = new Event(eventName, attributes);
            PushModuleProvider.getRepository(context, sdkInstance).addDataPoint(new DataPointEntity(-1L, event.dataPoint, event.createdAt));
            trigger.evaluator.CampaignHandler.trackEvent(context, sdkInstance, event);
        } catch (Throwable t) {
            Executors2.log(sdkInstance.logger, 1, t, null, new HtmlBridgeLogMessage(this, 0), 4);
        }
    }
}
