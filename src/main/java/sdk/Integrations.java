package sdk;

import app.core.ops.PushModuleProvider;
import app.core.ops.SdkInstanceRegistry;

import model.SdkInstance;

/** Records the wrapper SDKs integrated with an instance. */
public final class Integrations {
    private Integrations() {
    }

    /** Adds the integration to the instance of appId (the default instance for null); nothing without an instance. */
    public static void add(IntegrationMeta meta, String appId) {
        SdkInstance instance = SdkInstanceRegistry.getInstance(appId);
        if (instance == null) {
            return;
        }
        PushModuleProvider.getIntegrationState(instance).integrations.add(meta);
    }
}
