package token;

import android.content.Context;

import app.dispatch.TaskRunner;

import helper.ListenerRegistry;

import logger.Executors2;

import model.SdkInstance;

import storage.Preferences;

import threading.GlobalResources;

/**
 * Saves the push token of an SDK instance and tells the token listeners of a new one on the main thread.
 */
public final class TokenHandler {
    public final SdkInstance sdkInstance;

    public TokenHandler(SdkInstance sdkInstance) {
        this.sdkInstance = sdkInstance;
    }

    public synchronized void saveToken(Context context, String token, String payloadFrom) {
        Preferences preferences = TokenRepositories.get(context, sdkInstance).preferences;
        String saved = preferences.getString("registration_id", "");
        Executors2.log(sdkInstance.logger, 3, null, null, () -> "saveToken() : token from " + payloadFrom, 0);
        if (token.equals(saved)) {
            return;
        }
        preferences.putString("registration_id", token);
        preferences.putString("token_source", payloadFrom);
        // left for the token sync (app.tasks2.TaskRunnable kind 10)
        coreinstances.CoreInstanceProvider.getRepository(context, sdkInstance).localRepository.storage.edit()
                .putString(tokensync.TokenSyncManager.KEY_PENDING_TOKEN, token).apply();
        GlobalResources.mainThread.post(new TaskRunner(ListenerRegistry.listeners, token));
    }
}
