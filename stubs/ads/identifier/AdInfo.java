// Stand-in for androidx.ads.identifier.AdvertisingIdInfo: the advertising id and the limit-ad-tracking flag.
package ads.identifier;

public final class AdInfo {
    public final String advertisingId;
    public final boolean limitAdTracking;

    public AdInfo(String advertisingId, boolean limitAdTracking) {
        this.advertisingId = advertisingId;
        this.limitAdTracking = limitAdTracking;
    }
}
