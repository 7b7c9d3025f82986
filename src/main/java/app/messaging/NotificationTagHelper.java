package app.messaging;

import model.SdkInstance;

/**
 * Tags of the work the trigger evaluator schedules for a campaign.
 */
public final class NotificationTagHelper {
    private NotificationTagHelper() {
    }

    /** The tag of the campaign's scheduled work, unique per SDK instance and campaign. */
    public static String getNotificationTag(SdkInstance sdkInstance, String campaignId) {
        return "TRG_EVL_" + sdkInstance.instanceMeta.appId + "_" + campaignId;
    }
}
