/*
 * Hands out the core services of each instance, building each one on first request and keeping it
 * in a static concurrent map keyed by the instance's app id. All callers for one app id therefore
 * share one controller, dispatcher, token sync manager, task runner, cache and startup handler.
 * The repository is the exception: it comes from the push module provider, and each fetch binds
 * its local repository to the instance passed in.
 */
package coreinstances;

import android.content.Context;

import app.core.ops.PushModuleProvider;

import datasync.DataDispatcher;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import lifecycle.StartupTaskRunner;

import model.SdkInstance;

import repository.CoreRepository;

import tokensync.TokenSyncManager;

/**
 * The per-instance core services, made once for each app id.
 */
public final class CoreInstanceProvider {
    /**
     * computeIfAbsent builds at most one object per app id, even when first calls race. A later
     * SdkInstance with the same app id gets the object built from the first one.
     */
    private static final Map<String, CoreController> controllers = new ConcurrentHashMap<>();
    private static final Map<String, DataDispatcher> dispatchers = new ConcurrentHashMap<>();
    private static final Map<String, TokenSyncManager> tokenSyncManagers = new ConcurrentHashMap<>();
    private static final Map<String, StartupTaskRunner> taskRunners = new ConcurrentHashMap<>();
    private static final Map<String, CoreCache> caches = new ConcurrentHashMap<>();
    private static final Map<String, StartupHandler> startupHandlers = new ConcurrentHashMap<>();

    private CoreInstanceProvider() {
    }

    public static CoreController getController(SdkInstance instance) {
        return controllers.computeIfAbsent(instance.instanceMeta.appId, id -> new CoreController(instance));
    }

    /** The instance's repository is the one the push side uses too. */
    public static CoreRepository getRepository(Context context, SdkInstance instance) {
        CoreRepository repository = PushModuleProvider.getRepository(context, instance);
        // Because this runs on every fetch, the local repository serves whichever instance asked
        // for it last.
        repository.localRepository.sdkInstance = instance;
        return repository;
    }

    public static DataDispatcher getDispatcher(Context context, SdkInstance instance) {
        // The dispatcher keeps the application context taken from the first caller's context.
        return dispatchers.computeIfAbsent(instance.instanceMeta.appId, id -> new DataDispatcher(context, instance));
    }

    public static TokenSyncManager getTokenSyncManager(SdkInstance instance) {
        return tokenSyncManagers.computeIfAbsent(instance.instanceMeta.appId, id -> new TokenSyncManager(instance));
    }

    public static StartupTaskRunner getTaskRunner(SdkInstance instance) {
        return taskRunners.computeIfAbsent(instance.instanceMeta.appId, id -> new StartupTaskRunner(instance));
    }

    public static CoreCache getCoreCache(SdkInstance instance) {
        return caches.computeIfAbsent(instance.instanceMeta.appId, id -> new CoreCache());
    }

    public static StartupHandler getStartupHandler(Context context, SdkInstance instance) {
        return startupHandlers.computeIfAbsent(instance.instanceMeta.appId, id -> new StartupHandler(context, instance));
    }
}
