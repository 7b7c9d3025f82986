package encryption;

/**
 * The scheme the stored data is encrypted with (stored by name).
 */
public enum StorageEncryptionVersion {
    NON_ENCRYPTED,
    ENCRYPTED_V1,
    ENCRYPTED_V2
}
