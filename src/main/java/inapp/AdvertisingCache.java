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

    public static AdvertisingCache get() {
        AdvertisingCache cache = AdvertisingCache.instance;
        if (cache == null) {
            // Creates the shared cache on first use, checked again under the class lock.
            synchronized (AdvertisingCache.class) {
                cache = AdvertisingCache.instance;
                if (cache == null) {
                    cache = new AdvertisingCache(0);
                }
                AdvertisingCache.instance = cache;
            }
        }
        return cache;
    }
}
