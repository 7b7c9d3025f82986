/*
 * Caches one TokenRepository per app id in a concurrent map, so all callers for that app id share
 * it.
 */
package token;

import android.content.Context;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import model.SdkInstance;

import tokenstore.TokenRepository;

/**
 * The token repository of each SDK instance.
 */
public final class TokenRepositories {
    private static final Map<String, TokenRepository> repositories = new ConcurrentHashMap<>();

    private TokenRepositories() {
    }

    public static TokenRepository get(Context context, SdkInstance sdkInstance) {
        // computeIfAbsent builds at most once per app id; later calls reuse it, whatever context
        // they pass.
        return repositories.computeIfAbsent(sdkInstance.instanceMeta.appId, appId -> new TokenRepository(context, sdkInstance));
    }
}
