package tokensync;

import android.content.Context;
import android.content.SharedPreferences;

import core.utils.NotificationUtils;

import coreinstances.CoreInstanceProvider;

import model.SdkInstance;

import tokens.TokenResult;

/**
 * Syncs the push token of one instance: the messaging service leaves a new token as pending,
 * prepare reads it, fetchToken reports whether one is there, and saveToken makes it the stored
 * token. Its monitor and isSyncing keep two syncs from overlapping.
 */
public final class TokenSyncManager {
    public static final String KEY_PENDING_TOKEN = "push_token_pending";
    public static final String KEY_TOKEN = "push_token";

    public final SdkInstance sdkInstance;
    public volatile boolean isSyncing;
    private String pendingToken;

    public TokenSyncManager(SdkInstance sdkInstance) {
        this.sdkInstance = sdkInstance;
    }

    public void setSyncing(boolean syncing) {
        isSyncing = syncing;
    }

    public void prepare(Context context) {
        pendingToken = storage(context).getString(KEY_PENDING_TOKEN, null);
    }

    public TokenResult fetchToken(Context context) {
        return new TokenResult(NotificationUtils.getAppId(sdkInstance), pendingToken != null && !pendingToken.isEmpty());
    }

    public void saveToken(Context context) {
        storage(context).edit().putString(KEY_TOKEN, pendingToken).remove(KEY_PENDING_TOKEN).apply();
    }

    private SharedPreferences storage(Context context) {
        return CoreInstanceProvider.getRepository(context, sdkInstance).localRepository.storage;
    }
}
