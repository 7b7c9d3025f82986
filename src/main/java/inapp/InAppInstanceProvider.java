package inapp;

import android.content.Context;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import model.SdkInstance;

/**
 * The per-instance parts of the in-app module, made once for each app id.
 */
public final class InAppInstanceProvider {
    private static final Map<String, InAppSession> sessions = new ConcurrentHashMap<>();
    private static final Map<String, InAppSyncer> syncers = new ConcurrentHashMap<>();

    private InAppInstanceProvider() {
    }

    public static InAppSession getSession(SdkInstance instance) {
        return sessions.computeIfAbsent(instance.instanceMeta.appId, id -> new InAppSession(instance));
    }

    public static InAppSyncer getSyncer(Context context, SdkInstance instance) {
        return syncers.computeIfAbsent(instance.instanceMeta.appId, id -> new InAppSyncer(context, instance));
    }
}
