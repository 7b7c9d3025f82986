package encryption;

/**
 * Whether the stored data is encrypted (stored as this ordinal).
 */
public enum StorageEncryptionState {
    ENCRYPTED,
    NON_ENCRYPTED
}
