package shared;

import android.content.Context;

import app.tasks2.TaskRunnable;

import checks.ConfigChecks;
import checks.StorageSecurity;

import encryption.StorageEncryptionState;
import encryption.StorageEncryptionVersion;

import errors.MissingModuleError;

import model.SdkInstance;

import storage.PreferenceStore;

/**
 * Moves an instance's stored data between encrypted and plain through the security module, and
 * saves which state and version the data is in.
 */
public final class SharedHelper {
    public final int kind;
    public final Context context;
    public final SdkInstance sdkInstance;
    public final boolean flag;

    public SharedHelper(int kind, Context context, SdkInstance sdkInstance, boolean flag) {
        this.kind = kind;
        this.context = context;
        this.sdkInstance = sdkInstance;
        this.flag = flag;
    }

    public void decryptStorage(Context context, SdkInstance instance, StorageEncryptionVersion version) {
        security().decrypt(context, instance, version);
    }

    public void encryptStorage(Context context, SdkInstance instance) {
        security().encrypt(context, instance);
    }

    public void saveStorageState(StorageEncryptionState state, StorageEncryptionVersion version) {
        String appId = sdkInstance.instanceMeta.appId;
        PreferenceStore.getPreferences(context).edit().putInt("is_storage_encryption_enabled".concat(appId), state.ordinal())
                .putString(TaskRunnable.KEY_STORAGE_VERSION.concat(appId), version.name()).apply();
    }

    static StorageSecurity security() {
        StorageSecurity module = ConfigChecks.securityModule;
        if (module == null) {
            throw new MissingModuleError("Security Module Missing");
        }
        return module;
    }
}
