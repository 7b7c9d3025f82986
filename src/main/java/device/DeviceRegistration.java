/*
 * Records a device registration in the instance's preferences: the current time in milliseconds,
 * and the push token that the token sync manager last stored under its key.
 */
package device;

import android.content.Context;

import coreinstances.CoreInstanceProvider;

import model.SdkInstance;

/**
 * Registers the device of an instance: records when it was registered and with which push token.
 */
public final class DeviceRegistration {
    public static final String KEY_REGISTERED_AT = "device_registered_at";
    public static final String KEY_REGISTERED_TOKEN = "device_registered_token";

    public final SdkInstance sdkInstance;

    public DeviceRegistration(SdkInstance sdkInstance) {
        this.sdkInstance = sdkInstance;
    }

    public void register(Context context) {
        android.content.SharedPreferences storage = CoreInstanceProvider.getRepository(context, sdkInstance).localRepository.storage;
        // Both values go in one editor, so a single apply writes them together. When no token is
        // stored, putString with null removes the registered-token key.
        storage.edit().putLong(KEY_REGISTERED_AT, System.currentTimeMillis())
                .putString(KEY_REGISTERED_TOKEN, storage.getString(tokensync.TokenSyncManager.KEY_TOKEN, null)).apply();
    }
}
