/*
 * Keeps a process-wide registry of SdkInstance objects keyed by app id, with one default instance
 * tracked separately. Additions are serialized on a lock and capped at five. Lookups read the
 * synchronized map without that lock, and a null app id resolves to the default instance.
 */
package app.core.ops;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.material.datepicker.i_2;

import corelog.DefaultLogger;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import logging.Logger;

import model.SdkInstance;

public abstract class SdkInstanceRegistry {
    public static final Object lock = new Object();
    /**
     * LinkedHashMap keeps registration order, and the synchronized wrapper makes each single map
     * call atomic.
     */
    public static final Map instances = Collections.synchronizedMap(new LinkedHashMap<>());
    public static SdkInstance defaultInstance;

    public static boolean addInstance(SdkInstance sdkInstance) {
        synchronized (lock) {
            i_2 sharedLogger = Logger.companion;
            DefaultLogger.log(0, null, null, LogMessage.INSTANCE_COUNT, 7);
            DefaultLogger.log(0, null, null, LogMessage.DEFAULT_INSTANCE_STATE, 7);
            DefaultLogger.log(0, null, null, new LogMessage(25, sdkInstance), 7);
            Map map = instances;
            // Registration fails once five instances are held. A new default instance replaces
            // the previous default; any other instance is kept alongside it.
            if (map.size() < 5) {
                if (sdkInstance.instanceMeta.isDefaultInstance) {
                    SdkInstance previousInstance = defaultInstance;
                    if (previousInstance != null) {
                        map.remove(previousInstance.instanceMeta.appId);
                    }
                    defaultInstance = sdkInstance;
                }
                // An instance whose app id is already registered overwrites the earlier entry, so
                // the size does not grow.
                map.put(sdkInstance.instanceMeta.appId, sdkInstance);
                return true;
            }
            DefaultLogger.log(0, null, null, LogMessage.INSTANCE_LIMIT_IGNORED, 7);
        }
        return false;
    }

    /**
     * Returns the live synchronized map rather than a copy; iterating it requires synchronizing on
     * the map itself.
     */
    public static Map<String, SdkInstance> getAllInstances() {
        Map map = instances;
        Intrinsics.checkNotNullExpressionValue(map, "instances");
        return map;
    }

    public static SdkInstance getInstanceForAppId(String appId) {
        Intrinsics.checkNotNullParameter(appId, "appId");
        return (SdkInstance) instances.get(appId);
    }

    public static SdkInstance getInstance(String appId) {
        // A null app id falls back to the default instance, which is null until a default has been
        // added.
        return appId != null ? getInstanceForAppId(appId) : defaultInstance;
    }
}
