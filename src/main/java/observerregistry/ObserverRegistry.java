package observerregistry;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import model.SdkInstance;

import observerlist.ObserverList;

/**
 * The observer list of each instance, made once for each app id.
 */
public final class ObserverRegistry {
    private static final Map<String, ObserverList> lists = new ConcurrentHashMap<>();

    private ObserverRegistry() {
    }

    public static ObserverList getObservers(SdkInstance instance) {
        return lists.computeIfAbsent(instance.instanceMeta.appId, id -> new ObserverList(instance));
    }
}
