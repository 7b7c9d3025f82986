package campaignmodel;

/** A module state kept per instance. */
public final class AdvertisingInfo {
    public final Object value;

    public AdvertisingInfo(Object value) {
        this.value = value;
    }
}
