package inapp;

import android.content.Context;

import common.AttributeBuilder;

import core.config.InAppConfigMeta;
import core.utils.NotificationUtils;

import model.SdkInstance;

/**
 * The in-app events an app's data gets: a campaign shown, or dismissed with how ("auto_dismiss"...).
 */
public final class CampaignEvents {
    public static final String EVENT_DISMISSED = "INAPP_DISMISSED";
    public static final String EVENT_SHOWN = "INAPP_SHOWN";

    private CampaignEvents() {
    }

    public static void trackDismiss(Context context, SdkInstance sdkInstance, InAppConfigMeta meta, String dismissType) {
        AttributeBuilder attributes = new AttributeBuilder();
        InAppUtils.addCampaignProperties(attributes, meta.campaignId, meta.campaignName, null);
        attributes.add(dismissType, "dismiss_type");
        attributes.persist = false;
        NotificationUtils.trackEvent(context, sdkInstance, EVENT_DISMISSED, attributes);
    }

    /** A campaign the app showed by itself: its impression. */
    public static void trackShown(Context context, SdkInstance sdkInstance, String campaignId) {
        AttributeBuilder attributes = new AttributeBuilder();
        attributes.add(campaignId, "campaign_id");
        NotificationUtils.trackEvent(context, sdkInstance, EVENT_SHOWN, attributes);
    }

    /** A self-handled campaign the app has shown is no longer waiting in the session. */
    public static void onCampaignHandled(SdkInstance sdkInstance, String campaignId) {
        InstanceRegistry.getSessionState(sdkInstance).visibleSet.remove(campaignId);
    }
}
