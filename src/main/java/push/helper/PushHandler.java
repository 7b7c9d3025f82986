/*
 * Keeps one PushHandler and one PushRepository per app id in static concurrent maps. Every caller
 * with the same SdkInstance app id therefore shares one listener, controller, fallback click
 * handler and notification handler. getInstance builds a handler only on a map miss, and the
 * constructor registers itself under the app id.
 */
package push.helper;

import android.content.Context;

import general.LocalRepository;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import model.SdkInstance;

import pushbase.PushMessageListener;

import pushrepo.PushRepository;

/**
 * The push module's parts for each SDK instance: the app's listener, the notification handler,
 * the receiving controller and the repository.
 */
public final class PushHandler {
    private static final Map<String, PushHandler> handlers = new ConcurrentHashMap<>();
    private static final Map<String, PushRepository> repositories = new ConcurrentHashMap<>();

    public final SdkInstance sdkInstance;
    /**
     * volatile, so a listener the app assigns on one thread is seen by other threads without
     * locking. It starts as the default PushMessageListener.
     */
    public volatile PushMessageListener listener = new PushMessageListener();
    public final PushController controller;
    public final PushFallback clickHandler;
    public final PushNotificationHandler notificationHandler;

    private PushHandler(SdkInstance sdkInstance) {
        this.sdkInstance = sdkInstance;
        this.controller = new PushController(sdkInstance);
        this.clickHandler = new PushFallback(sdkInstance, 1);
        handlers.put(sdkInstance.instanceMeta.appId, this);
        this.notificationHandler = new PushNotificationHandler(sdkInstance);
    }

    /**
     * synchronized, so two threads that both miss the map do not each build a handler for one app
     * id. The lookup and the constructor's put happen under the same lock.
     */
    public static synchronized PushHandler getInstance(SdkInstance sdkInstance) {
        PushHandler handler = handlers.get(sdkInstance.instanceMeta.appId);
        return handler != null ? handler : new PushHandler(sdkInstance);
    }

    public static PushController controllerFor(SdkInstance sdkInstance) {
        return getInstance(sdkInstance).controller;
    }

    public static PushRepository repositoryFor(Context context, SdkInstance sdkInstance) {
        // computeIfAbsent runs the factory at most once per app id. Later calls with another
        // context still get the repository built with the first context.
        return repositories.computeIfAbsent(sdkInstance.instanceMeta.appId,
                appId -> new PushRepository(new LocalRepository(context, sdkInstance)));
    }
}
