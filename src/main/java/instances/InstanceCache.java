package instances;

import campaignmodel.AdvertisingInfo;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Per-instance module state, by instance id, and the advertising info read last (DeviceAttributeTracker). */
public final class InstanceCache {
    public static volatile AdvertisingInfo cachedInfo;
    public static final Map<String, AdvertisingInfo> byInstanceId = new ConcurrentHashMap<>();

    private InstanceCache() {
    }
}
