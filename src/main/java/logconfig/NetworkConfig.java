package logconfig;

/**
 * The network settings of an instance.
 */
public final class NetworkConfig {
    public DataEncryptionConfig dataEncryptionConfig = new DataEncryptionConfig(false);
    public boolean isJwtEnabled;
}
