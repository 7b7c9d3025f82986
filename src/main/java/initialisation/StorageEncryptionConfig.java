package initialisation;

/**
 * Whether the stored data is to be encrypted.
 */
public final class StorageEncryptionConfig {
    public boolean isEnabled;
}
