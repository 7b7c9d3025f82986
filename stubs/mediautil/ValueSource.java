// Stands for media3's NetworkTypeObserver: the current network type (a C.NETWORK_TYPE_* value).
package mediautil;

public final class ValueSource {
    public volatile int networkType;

    public ValueSource(int networkType) {
        this.networkType = networkType;
    }

    public int currentValue() {
        return networkType;
    }
}
