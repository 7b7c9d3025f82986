package t7;

import android.content.Context;

import app.messaging.AppMessagingHandler;

import core.config.InAppConfigMeta;

import inapp.InAppUtils;

import model.SdkInstance;

/**
 * Records a dismissed campaign (state and listeners) for the activity it was shown on; run on the
 * SDK's task handler.
 */
public final class CampaignDismissRunnable implements Runnable {
    public final AppMessagingHandler handler;
    public final Context context;
    public final InAppConfigMeta meta;
    public final String activityName;

    public CampaignDismissRunnable(AppMessagingHandler handler, Context context, InAppConfigMeta meta, String activityName) {
        this.handler = handler;
        this.context = context;
        this.meta = meta;
        this.activityName = activityName;
    }

    @Override
    public void run() {
        InAppUtils.dismissCampaign((SdkInstance) handler.primary, meta, activityName);
        // no longer the last one shown, which a rotation shows again
        inappmodel.AdvertisingInfo last = inapp.AdvertisingCache.get().info;
        synchronized (last) {
            if (last.value instanceof core.payload.InAppPayloadBase && ((core.payload.InAppPayloadBase) last.value).campaignId.equals(meta.campaignId)) {
                last.value = null;
                last.code = -1;
            }
        }
        inapp.InstanceRegistry.getSyncManager((SdkInstance) handler.primary).notifyLifecycleChange(meta, lifecycle.LifecycleEvent.DISMISS);
    }
}
