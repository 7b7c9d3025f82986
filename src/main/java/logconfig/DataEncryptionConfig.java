package logconfig;

/**
 * Encryption of the data sent over the network, with the Base64 keys of the test and live
 * environments.
 */
public final class DataEncryptionConfig {
    public final boolean isEnabled;
    public String testKey;
    public String liveKey;

    public DataEncryptionConfig(boolean isEnabled) {
        this.isEnabled = isEnabled;
    }
}
