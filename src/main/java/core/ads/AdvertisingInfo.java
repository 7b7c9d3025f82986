package core.ads;

/** The advertising id and whether ad tracking is limited (1) or not (0). */
public final class AdvertisingInfo extends campaignmodel.AdvertisingInfo {
    public final String id;
    public final int limitAdTrackingEnabled;

    public AdvertisingInfo(String id, int limitAdTrackingEnabled) {
        this.id = id;
        this.limitAdTrackingEnabled = limitAdTrackingEnabled;
    }
}
