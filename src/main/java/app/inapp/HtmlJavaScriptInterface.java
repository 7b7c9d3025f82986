/*
 * Exposes two methods to an HTML in-app page's JavaScript. Each checks its input and then hands
 * the work to the instance's core controller from PushModuleProvider.getModule. The payload given
 * at construction supplies the campaign id, name and extras when an event asks for campaign data.
 */
package app.inapp;

import android.content.Context;
import android.webkit.JavascriptInterface;

import app.core.ops.PushModuleProvider;
import app.parser.PayloadParser;

import common.AttributeBuilder;

import core.payload.InAppPayloadBase;

import inapp.InAppUtils;

import logger.Executors2;

import model.SdkInstance;

/**
 * The JavaScript bridge of an HTML in-app, attached to its web view as NAME: the page's trackEvent
 * and setUserAttribute go through the core's calls. trackEvent's attribute texts are JSON, the text
 * "undefined" meaning none; a blank event name is ignored; a failure is logged.
 */
public final class HtmlJavaScriptInterface {
    /**
     * Page scripts call the bridge by this object name, so changing it breaks every page that uses
     * it.
     */
    public static final String NAME = "sdkBridge";

    private final Context context;
    private final SdkInstance sdkInstance;
    private final InAppPayloadBase payload;

    public HtmlJavaScriptInterface(Context context, SdkInstance sdkInstance, InAppPayloadBase payload) {
        this.context = context;
        this.sdkInstance = sdkInstance;
        this.payload = payload;
    }

    /**
     * Only public methods carrying this annotation can be reached from page JavaScript.
     */
    @JavascriptInterface
    public void trackEvent(String eventName, String generalAttrJson, String locationAttrJson, String dateAttrJson, boolean isNonInteractive, boolean shouldAttachCampaignMeta) {
        try {
            // Every call is logged with all its arguments before any check, so ignored calls also
            // show up.
            Executors2.log(sdkInstance.logger, 0, null, null, new TrackEventMessage(this, eventName, generalAttrJson, locationAttrJson, dateAttrJson, isNonInteractive, shouldAttachCampaignMeta), 7);
            // A null, empty or whitespace-only name such as "  " ends the call without tracking.
            if (eventName == null || eventName.trim().isEmpty()) {
                return;
            }
            // The three JSON texts and the non-interactive flag become one attribute builder.
            AttributeBuilder attributes = PayloadParser.buildAttributes(generalAttrJson, locationAttrJson, dateAttrJson, isNonInteractive);
            // Campaign id, name and extras come from the payload this bridge was built with.
            if (shouldAttachCampaignMeta) {
                InAppUtils.addCampaignProperties(attributes, payload.campaignId, payload.campaignName, payload.extras);
            }
            PushModuleProvider.getModule(sdkInstance).trackEvent(context, eventName, attributes);
        } catch (Throwable t) {
            // Catching Throwable keeps a failure from propagating back into the page's call.
            Executors2.log(sdkInstance.logger, 1, t, null, new HtmlBridgeLogMessage(this, 0), 4);
        }
    }

    @JavascriptInterface
    public void setUserAttribute(String name, String value) {
        // The attribute is refused when the name is blank or the value fails
        // InAppUtils.isValidText, and both are logged.
        if (name == null || name.trim().isEmpty() || !InAppUtils.isValidText(value)) {
            Executors2.log(sdkInstance.logger, 2, null, null, new LogMessageSupplier(this, (Object) name, (Object) value, 0), 6);
            return;
        }
        // The value reaches the core as a String, wrapped as a CUSTOM attribute by the module.
        PushModuleProvider.getModule(sdkInstance).setUserAttribute(context, name, value);
    }
}
