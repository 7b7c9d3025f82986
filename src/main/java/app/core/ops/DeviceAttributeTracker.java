package app.core.ops;

import android.content.Context;

import common.AttributeBuilder;

import core.utils.NotificationUtils;

import logger.Executors2;

import model.PushAttribute;
import model.SdkInstance;

import repository.CoreRepository;

import storage.CachedAttribute;

/**
 * Tracks a device attribute of one instance: sent as a non-interactive "DEVICE_ATTRIBUTE" event only when its
 * value differs from the last one tracked (or when forced), then remembered.
 */
public final class DeviceAttributeTracker {
    public final SdkInstance sdkInstance;

    public DeviceAttributeTracker(SdkInstance sdkInstance) {
        this.sdkInstance = sdkInstance;
    }

    public void trackAttribute(Context context, PushAttribute attribute, boolean isForced) {
        try {
            CoreRepository repository = PushModuleProvider.getRepository(context, sdkInstance);
            String value = String.valueOf(attribute.value);
            CachedAttribute cached = repository.localRepository.getAttribute(attribute.name);
            if (!isForced && cached != null && value.equals(cached.value)) {
                return;
            }
            AttributeBuilder builder = new AttributeBuilder().add(attribute.value, attribute.name);
            builder.persist = false;
            NotificationUtils.trackEvent(context, sdkInstance, "DEVICE_ATTRIBUTE", builder);
            repository.storeAttribute(new CachedAttribute(attribute.name, value, System.currentTimeMillis()));
        } catch (Throwable t) {
            Executors2.log(sdkInstance.logger, 1, t, null, () -> "trackAttribute() : " + attribute, 0);
        }
    }

    /**
     * The advertising id as device attributes: read into the instance cache, which the module bridge
     * checks (TaskRunner kind 14), and tracked when it changed. Not on the main thread.
     */
    public void trackAdvertisingInfo(Context context) {
        core.ads.AdvertisingInfo info = app.push.support.PushHelper.getAdvertisingInfo(context);
        instances.InstanceCache.cachedInfo = info;
        new app.dispatch.TaskRunner(sdkInstance, 14, new bridge.ModuleBridge()).run();
        if (info != null) {
            trackAttribute(context, new PushAttribute("advertising_id", info.id, model.AttributeType.DEVICE), false);
            trackAttribute(context, new PushAttribute("limit_ad_tracking", info.limitAdTrackingEnabled, model.AttributeType.DEVICE), false);
        }
    }
}
