/*
 * Hands the re-encryption to the security module kept in ConfigChecks, passing on the context and
 * instance fixed at construction with the version the stored data moves from.
 */
package migration;

import android.content.Context;

import checks.ConfigChecks;

import encryption.StorageEncryptionVersion;

import errors.MissingModuleError;

import model.SdkInstance;

/**
 * Re-encrypts an instance's stored data from an older scheme with the security module.
 */
public final class StorageMigrator {
    public final Context context;
    public final SdkInstance sdkInstance;
    public final int kind;

    public StorageMigrator(Context context, SdkInstance sdkInstance, int kind) {
        this.context = context;
        this.sdkInstance = sdkInstance;
        this.kind = kind;
    }

    public void migrate(StorageEncryptionVersion from) {
        // With no module nothing can re-encrypt, so the call throws MissingModuleError at once
        // instead of leaving the old data in place without a trace.
        if (ConfigChecks.securityModule == null) {
            throw new MissingModuleError("Security Module Missing");
        }
        ConfigChecks.securityModule.migrate(context, sdkInstance, from);
    }
}
