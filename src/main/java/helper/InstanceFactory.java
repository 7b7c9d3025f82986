/*
 * Keeps one TokenHandler per app id for the whole process, building it the first time an instance
 * with that id asks and reusing it afterwards.
 */
package helper;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import model.SdkInstance;

import token.TokenHandler;

/**
 * The token handler of each SDK instance.
 */
public final class InstanceFactory {
    private static final Map<String, TokenHandler> handlers = new ConcurrentHashMap<>();

    private InstanceFactory() {
    }

    public static TokenHandler getInstance(SdkInstance sdkInstance) {
        // Keyed by app id alone, so two SdkInstance objects with the same app id share the handler
        // built from whichever asked first.
        return handlers.computeIfAbsent(sdkInstance.instanceMeta.appId, appId -> new TokenHandler(sdkInstance));
    }
}
