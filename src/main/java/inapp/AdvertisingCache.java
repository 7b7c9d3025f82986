package inapp;

import inappmodel.AdvertisingInfo;

/**
 * Process-wide holder of the last in-app shown (ConfigurationChangeHandler), created on first use.
 */
public final class AdvertisingCache {
    public static volatile AdvertisingCache instance;

    public final AdvertisingInfo info;

    public AdvertisingCache(int unused) {
        this.info = new AdvertisingInfo(-1, 3, null);
    }
}
