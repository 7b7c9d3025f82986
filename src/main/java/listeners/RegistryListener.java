package listeners;

/**
 * Told when a push token is available.
 */
public interface RegistryListener {
    void onTokenAvailable(String token, String service);
}
