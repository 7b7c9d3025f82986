// Stand-in for androidx.ads.identifier.AdvertisingIdNotAvailableException: no advertising id provider on the device.
package ads.identifier;

public final class ServiceNotAvailableException extends Exception {
    public ServiceNotAvailableException(String message) {
        super(message);
    }
}
