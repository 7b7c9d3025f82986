package app.core.ops;

import android.content.Context;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import model.SdkInstance;

import repository.CoreRepository;

/**
 * The per-instance parts of the SDK. The repository reads and writes the instance's stored state,
 * so each one handed out sees the same data.
 */
public final class PushModuleProvider {
    private PushModuleProvider() {
    }

    public static CoreRepository getRepository(Context context, SdkInstance sdkInstance) {
        return new CoreRepository(context, sdkInstance.instanceMeta.appId);
    }

    private static final Map<String, PushModuleState> pushStates = new ConcurrentHashMap<>();
    private static final Map<String, PushModule> modules = new ConcurrentHashMap<>();

    /** The push module's toggles of an instance. */
    public static PushModuleState stateFor(SdkInstance sdkInstance) {
        return pushStates.computeIfAbsent(sdkInstance.instanceMeta.appId, appId -> new PushModuleState());
    }

    public static PushModuleState getPushModule(Context context, SdkInstance sdkInstance) {
        return stateFor(sdkInstance);
    }

    public static PushModule getPushModule(SdkInstance sdkInstance) {
        return getModule(sdkInstance);
    }

    /** The core controller of an instance. */
    public static PushModule getModule(SdkInstance sdkInstance) {
        return modules.computeIfAbsent(sdkInstance.instanceMeta.appId, appId -> new PushModule(sdkInstance));
    }

    /** The instances known to the providers, by app id. */
    public static final java.util.LinkedHashMap instanceCache = new java.util.LinkedHashMap();
    private static final Map<String, Object> parts = new ConcurrentHashMap<>();

    private static <T> T part(SdkInstance sdkInstance, String kind, java.util.function.Supplier<T> create) {
        return (T) parts.computeIfAbsent(sdkInstance.instanceMeta.appId + "/" + kind, key -> create.get());
    }

    public static CoreRepository getCoreRepository(Context context, SdkInstance sdkInstance) {
        return getRepository(context, sdkInstance);
    }

    public static IntegrationState getIntegrationState(SdkInstance sdkInstance) {
        return part(sdkInstance, "integrations", IntegrationState::new);
    }

    public static LogoutListeners getListenerRegistry(SdkInstance sdkInstance) {
        return part(sdkInstance, "listeners", LogoutListeners::new);
    }

    public static core.sync.ReportsManager getReportsManager(SdkInstance sdkInstance) {
        return part(sdkInstance, "reports", () -> new core.sync.ReportsManager(sdkInstance));
    }

    public static analytics.AnalyticsHandler getAnalyticsHandler(Context context, SdkInstance sdkInstance) {
        return part(sdkInstance, "analytics", () -> new analytics.AnalyticsHandler(sdkInstance));
    }

    public static CacheManager getCacheManager(Context context, SdkInstance sdkInstance) {
        return part(sdkInstance, "cache", () -> new CacheManager(sdkInstance));
    }

    public static RepositoryHolder getRepositoryHolder(SdkInstance sdkInstance) {
        return part(sdkInstance, "holder", () -> new RepositoryHolder(sdkInstance));
    }

    /** The modules integrated with the instance (wrapper SDKs). */
    public static final class IntegrationState {
        public final java.util.ArrayList integrations = new java.util.ArrayList();
    }

    /** The app's logout listeners, and the instance's listeners of the app going to the background. */
    public static final class LogoutListeners {
        public final java.util.List logoutListeners = new java.util.concurrent.CopyOnWriteArrayList();
        public final java.util.Set backgroundListeners = new java.util.concurrent.CopyOnWriteArraySet();
    }

    /** The in-memory caches of an instance. */
    public static final class CacheManager {
        public final SdkInstance sdkInstance;

        CacheManager(SdkInstance sdkInstance) {
            this.sdkInstance = sdkInstance;
        }

        public void clear() {
            new core.images.ImageCache(sdkInstance).images.clear();
        }
    }

    /** Lazily made per-instance state holders. */
    public static final class RepositoryHolder {
        public final kotlin.Lazy stateHandler;

        RepositoryHolder(SdkInstance sdkInstance) {
            this.stateHandler = kotlin.LazyKt.lazy(() -> new modules.StateHandler(sdkInstance));
        }
    }
}
