package checks;

import android.content.Context;

import encryption.StorageEncryptionVersion;

import model.SdkInstance;

/**
 * The security module: encrypts, decrypts and re-encrypts the stored data of an instance.
 */
public interface StorageSecurity {
    void encrypt(Context context, SdkInstance instance);

    void decrypt(Context context, SdkInstance instance, StorageEncryptionVersion version);

    void migrate(Context context, SdkInstance instance, StorageEncryptionVersion from);
}
