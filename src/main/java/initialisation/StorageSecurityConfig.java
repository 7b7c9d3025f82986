package initialisation;

/**
 * How the stored data is protected.
 */
public final class StorageSecurityConfig {
    public final StorageEncryptionConfig storageEncryption = new StorageEncryptionConfig();
}
